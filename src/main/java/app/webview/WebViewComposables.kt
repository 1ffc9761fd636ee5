/*
 * Shows the route's link in a WebView, with a title, a progress bar, an error line and back and
 * forward buttons above the page. The page's title, load progress and errors land in one
 * PhotoUiState, filled by both the view client and the chrome client. Back and forward
 * availability comes from a SelectPhotoBlock. The WebView lives in a state holder, so the buttons
 * and the system back can reach the view that the AndroidView factory creates. Until that view
 * exists, these controls do nothing.
 */
@file:JvmName("WebViewComposables")

package app.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.caldanex.ExternalSchemeWebViewClient
import rider.webview.LoadingProgress
import rider.webview.PhotoUiState
import rider.webview.SelectPhotoBlock
import rider.webview.WebChromeProgressClient
import tormevan.app.ui.screens.webview.WebViewViewModel
import tormevan.rider.R

/** The screen of webViewRoute. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WebViewScreen(hiltViewModel()) }

/**
 * The page of the route's link with its title, its load progress and errors, back and forward;
 * messenger links go to the system (ExternalSchemeWebViewClient).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(viewModel: WebViewViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Created once per composition by remember, so the clients and the column read the same state
    // object on every recomposition.
    val state = remember { PhotoUiState() }
    val navigation = remember { SelectPhotoBlock() }
    // Stays null until the AndroidView factory runs. Every use below goes through ?. for that
    // reason.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Remembered so the WebView keeps one client across recompositions. The client is given the
    // shared web state and the navigation state right after it is built.
    val client = remember {
        ExternalSchemeWebViewClient(mutableStateOf(null), scope, mutableLongStateOf(2000L), webView, null, context)
            .also {
                it.webState = state
                it.navigationState = navigation
            }
    }
    // The chrome client writes into the same state as the view client, so progress and title show
    // in the column above the page.
    val chrome = remember { WebChromeProgressClient().also { it.webState = state } }
    val canGoBack = navigation.canGoBack.value as Boolean
    // Back steps through the page's history only while there is history. Otherwise the handler is
    // off and system back leaves the screen.
    BackHandler(enabled = canGoBack) { webView.value?.goBack() }
    Column(Modifier.fillMaxSize()) {
        // The page's own title comes first, then the route's title, then the bare link.
        Text((state.title.value as String?) ?: viewModel.args.title ?: viewModel.args.link, Modifier.padding(16.dp))
        val load = state.loadState.value
        // The bar shows only while the load state is a LoadingProgress. Any other state hides it.
        if (load is LoadingProgress) {
            LinearProgressIndicator(progress = { load.progress }, modifier = Modifier.fillMaxWidth())
        }
        // Any recorded error shows one generic message above the page. The page itself is still
        // shown.
        if (state.errors.isNotEmpty()) {
            Text(stringResource(R.string.web_page_error), Modifier.padding(16.dp))
        }
        Row {
            TextButton(onClick = { webView.value?.goBack() }, enabled = canGoBack) { Text(stringResource(R.string.web_back)) }
            TextButton(onClick = { webView.value?.goForward() }, enabled = navigation.canGoForward.value as Boolean) {
                Text(stringResource(R.string.web_forward))
            }
        }
        // The factory runs when the view is created. It loads the link there, so later
        // recompositions do not reload the page.
        AndroidView(
            factory = {
                WebView(it).apply {
                    // Turns on JavaScript for every page this view loads, which is what the
                    // SuppressLint on the function covers.
                    settings.javaScriptEnabled = true
                    webViewClient = client
                    webChromeClient = chrome
                    // Publishes the view to the holder that the back handler and the buttons read.
                    webView.value = this
                    loadUrl(viewModel.args.link)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
