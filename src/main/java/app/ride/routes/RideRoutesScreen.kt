/*
 * Draws the legal-documents screen: a title, then one full-width button for each document link the
 * view model's settings hold. A tap passes a WebViewRequest with the link and its localized title
 * to the caller's navigate callback.
 */
package app.ride.routes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.webview.WebViewRequest
import tormevan.app.ui.screens.legaldocs.LegalDocsViewModel
import tormevan.rider.R

/**
 * render is JvmStatic, so Java can call it as a static method on RideRoutesScreen.
 */
object RideRoutesScreen {
    /** legalDocsRoute: the legal documents whose links the settings give; [navigate] opens one in the web view. */
    @JvmStatic
    @Composable
    fun render(navigate: (Any) -> Unit, modifier: Modifier?) {
        val viewModel: LegalDocsViewModel = hiltViewModel()
        val settings by viewModel.settings.collectAsState()
        // A null modifier falls back to the empty Modifier before the padding is added.
        Column((modifier ?: Modifier).padding(24.dp)) {
            Text(stringResource(R.string.legal_docs_title), style = MaterialTheme.typography.headlineSmall)
            // Pairs each localized title with its link. While settings is still null, both links
            // are null and no button is drawn.
            for ((title, link) in listOf(stringResource(R.string.legal_docs_terms) to settings?.termsLink,
                stringResource(R.string.legal_docs_policy) to settings?.policyLink)) {
                if (link != null) {
                    TextButton({ navigate(WebViewRequest(link, title)) }, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(title) }
                }
            }
        }
    }
}
