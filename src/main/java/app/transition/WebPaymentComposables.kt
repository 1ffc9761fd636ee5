/*
 * Hosts the payment page in a WebView placed in Compose through AndroidView. The factory builds
 * the view once, installs a client and then loads the args' URL. The client routes two events into
 * the view model: a page start whose URL contains the return route sends the result back, and a
 * failed main-frame load raises the error flag in uiState. That flag shows a dialog whose close
 * clears it and goes back. With the JvmName, Java reaches the lambda as
 * WebPaymentComposables.INSTANCE.
 */
@file:JvmName("WebPaymentComposables")

package app.transition

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import navigation.NavigationCommand
import tormevan.app.ui.screens.webpayment.WebPaymentViewModel
import tormevan.rider.R

/**
 * The screen of webPaymentRoute: the provider's payment page in the app's web view. A page that
 * fails to load shows the payment error; one that reaches the args' return address pays back.
 */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: WebPaymentViewModel = hiltViewModel()
    val state by viewModel.uiState.state.collectAsState()
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The client is set before loadUrl, so the first page's events already reach it.
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        val back = viewModel.args.returnRoute
                        // This is a substring match, so any URL that contains the return route
                        // triggers it, including ones with extra path or query around it. It fires
                        // when the page starts, before that page's content loads. With a null
                        // return route it never fires.
                        if (back != null && url.contains(back)) viewModel.navigateBackWithResult()
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Only the main frame counts. A failed image, script or other subresource
                        // has isForMainFrame false and leaves the dialog hidden.
                        if (request.isForMainFrame) {
                            viewModel.uiState.update { copy(isPaymentErrorDialogVisible = true) }
                        }
                    }
                }
                // The factory runs only when the AndroidView first enters the composition, so
                // recomposition does not reload the page.
                loadUrl(viewModel.args.url)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
    if (state.isPaymentErrorDialogVisible) {
        // Dismissing the dialog and pressing its button share this action. The flag is cleared
        // before going back, so the dialog does not linger over the previous screen.
        val close = {
            viewModel.uiState.update { copy(isPaymentErrorDialogVisible = false) }
            viewModel.navigationController.navigate(NavigationCommand.Back)
        }
        Dialog(onDismissRequest = close) {
            DialogCard(
                stringResource(R.string.payment_error_title), stringResource(R.string.payment_error_message),
                stringResource(R.string.ok), close,
            )
        }
    }
}
