/*
 * Handles a pricing failure. Only an ApiException with code "pricing_pkg_not_applies" counts: it
 * runs the dismiss action and returns true. Any other error returns false for the caller to
 * handle.
 */
package app.sharing.map

import api.ApiException
import app.home.DialogUiFactory
import app.map.ActionDispatcher
import tormevan.core.ui.screens.apierror.DialogArgs

public class PricingErrorHandler(
    private val onDismiss: ActionDispatcher,
    private val viewModel: MapViewModel
) {
    public suspend fun invoke(error: Throwable): Boolean {
        var handled = false
        if (error is ApiException) {
            val response = error.errorResponse
            if (response.code == "pricing_pkg_not_applies") {
                onDismiss.invoke()
                val message = response.message
                // A null or empty message skips the dialog, but the error still counts as handled.
                if (message != null && message.length != 0) {
                    val request = DialogUiFactory.createDialogRequest(
                        DialogArgs(response.message, title = response.title)
                    )
                    viewModel.navigator.navigate(request)
                }
                handled = true
            }
        }
        return handled
    }
}
