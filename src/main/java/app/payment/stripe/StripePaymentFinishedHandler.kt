package app.payment.stripe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel

/** The payment SDK finished the card setup: the view model reads the methods again and says so. */
class StripePaymentFinishedHandler(
    @Suppress("unused") private val kind: Int,
    private val scope: CoroutineScope,
    private val viewModel: PaymentMethodViewModel,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        scope.launch { viewModel.onStripePaymentFinished() }
    }
}
