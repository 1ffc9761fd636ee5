package gw

import kotlinx.coroutines.CancellationException
import navigation.NavigationCommand
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel

/**
 * Charges [amount] (cents) to the chosen method into the wallet. A settled charge goes on to the
 * success screen; one that needs the rider's action first is handed to the payment provider's flow,
 * which can't be reached without its server: it ends on the payment error route.
 */
class PaymentFinishHandler(
    private val viewModel: PaymentMethodViewModel,
    private val referenceId: String,
    private val amount: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val methodId = viewModel.selectedMethodState.value?.id
        val charge = viewModel.paymentMethodsApi.charge(amount, methodId)
        if (charge.status == "succeeded") {
            viewModel.navigateOnSubmit(charge.id)
        } else {
            throw IllegalStateException("payment $referenceId needs the provider's action: ${charge.status}")
        }
    }
}

/** A payment that failed: the payment error dialog. */
class PaymentErrorHandler(
    private val viewModel: PaymentMethodViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        if (error is CancellationException) throw error
        viewModel.navigator.navigate(NavigationCommand.ToRoute("paymentErrorRoute", true))
    }
}

/** While a payment runs, its method shows as in use ([PaymentMethodViewModel.selectedMethodState]'s gone). */
class PaymentLoadingHandler(
    private val viewModel: PaymentMethodViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        viewModel.selectedMethodState.value = viewModel.selectedMethodState.value?.copy(gone = loading)
    }
}
