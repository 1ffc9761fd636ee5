package tormevan.app.ui.screens.paymentmethod

import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationCommand

/**
 * The rider chose the method [id], as the screen's arguments ask: a screen that asked for a method
 * (returnToPaymentMethod, no amount) gets it back (PaymentMethodSelectedResult) and this one closes.
 * Else it becomes the one rides are paid with: shown chosen at once, then the backend's answer; a
 * refusal puts the earlier choice back and shows the error. An amount is then paid with it.
 */
class SelectedMethodUpdate(
    private val viewModel: PaymentMethodViewModel,
    private val scope: CoroutineScope,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val amount = viewModel.args.paymentAmount
        if (amount == null && viewModel.args.returnToPaymentMethod) {
            val method = viewModel.paymentMethodsResponse.value?.paymentMethods?.firstOrNull { it.id == id }
            viewModel.navigator.navigate(NavigationCommand.PopBackStack("paymentMethodRoute/{argumentPlaceholder}", true,
                NavigationCommand.NavigationResult(method, "PaymentMethodSelectedResult", null)))
            return
        }
        val before = viewModel.selectedMethodState.value
        viewModel.selectedMethodState.value = PaymentMethodUiState.Content.Method(id, false)
        try {
            val response = viewModel.paymentMethodsApi.select(id)
            viewModel.navigator.setResult(response.selectedPaymentMethod, "SelectedPaymentMethodResult", "homeRoute")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.selectedMethodState.value = before
            viewModel.navigator.navigate(apiErrorDestination(e))
            return
        }
        if (amount != null) viewModel.launchPayment(amount, id, this.scope)
    }
}
