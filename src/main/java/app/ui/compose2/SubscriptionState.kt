package app.ui.compose2

import tormevan.rider.data.subscription.Subscription

/**
 * What the subscriptions screen shows besides the plans: loading, the tip, the chosen plan, and
 * which dialog is open (purchase success, valid in, valid for).
 */
data class SubscriptionState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val showTip: Boolean = false,
    @JvmField val subscription: Subscription? = null,
    @JvmField val showSuccessDialog: Boolean = false,
    @JvmField val showValidInDialog: Boolean = false,
    @JvmField val showValidForDialog: Boolean = false,
) {
    companion object {
        /** copy() under the form the compiled callers use: [mask] bits mark the arguments left as they are. */
        @JvmStatic
        fun copy(state: SubscriptionState, isLoading: Boolean, showTip: Boolean, subscription: Subscription?,
                 showSuccessDialog: Boolean, showValidInDialog: Boolean, showValidForDialog: Boolean, mask: Int) =
            SubscriptionState(
                if (mask and 1 != 0) state.isLoading else isLoading,
                if (mask and 2 != 0) state.showTip else showTip,
                if (mask and 4 != 0) state.subscription else subscription,
                if (mask and 8 != 0) state.showSuccessDialog else showSuccessDialog,
                if (mask and 16 != 0) state.showValidInDialog else showValidInDialog,
                if (mask and 32 != 0) state.showValidForDialog else showValidForDialog,
            )
    }
}
