package tormevan.app.ui.screens.paymentmethod

import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the method [id] the one rides are paid with: shown chosen at once, then the backend's
 * answer; a refusal puts the earlier choice back and shows the error.
 */
class SelectedMethodUpdate(
    private val viewModel: PaymentMethodViewModel,
    @Suppress("unused") private val scope: CoroutineScope,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val before = viewModel.selectedMethodState.value
        viewModel.selectedMethodState.value = PaymentMethodUiState.Content.Method(id, false)
        try {
            val response = viewModel.paymentMethodsApi.select(id)
            viewModel.navigator.setResult(response.selectedPaymentMethod, "SelectedPaymentMethodResult", "homeRoute")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.selectedMethodState.value = before
            viewModel.navigator.navigate(apiErrorDestination(e))
        }
    }
}
