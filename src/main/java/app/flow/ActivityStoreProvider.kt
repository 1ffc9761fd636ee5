@file:Suppress("INVISIBLE_REFERENCE") // the payment SDK keeps its 3-D Secure activity internal; this is its own provider
package app.flow

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

internal class ActivityStoreProvider(

    val activity: Stripe3ds2TransactionActivity,

    val kind: Int,

) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 supplies the view model store; any other kind supplies the creation extras.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
