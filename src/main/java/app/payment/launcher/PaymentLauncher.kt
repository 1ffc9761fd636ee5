package app.payment.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The card setup the methods screen is asked to hand to the payment SDK: the setup intent's client
 * secret and the provider's publishable key; the screen takes it (back to null) and presents the
 * SDK's sheet, whose answer comes back to the view model.
 */
class PaymentLauncher {
    data class SetupRequest(val clientSecret: String, val publishableKey: String)

    val request = MutableStateFlow<SetupRequest?>(null)
}
