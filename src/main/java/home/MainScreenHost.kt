@file:JvmName("MainScreenHost")

package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialogs.DialogCard
import tormevan.core.ui.screens.apierror.ApiErrorViewModel
import tormevan.rider.R

/**
 * The API error dialog of apiErrorRoute: its texts are given, or looked up by their localization
 * keys; the button hands the result code back, the second one (when the error is dismissible) not.
 */
@Composable
fun MainScreen(viewModel: ApiErrorViewModel?) {
    val model = viewModel ?: hiltViewModel<ApiErrorViewModel>()
    val args = model.args
    // Texts given in the arguments show at once; a key's translation is read from the database off
    // the main thread.
    fun texts(lookup: (String) -> String?) = listOf(
        args.title ?: args.titleLocalizationKey?.let { lookup(it) ?: it },
        args.message ?: args.messageLocalizationKey?.let { lookup(it) ?: it },
        args.buttonText ?: args.buttonLocalizationKey?.let { lookup(it) ?: it },
        if (args.dismissible) args.negativeButtonLocalizationKey?.let { lookup(it) ?: it } else null,
    )
    val texts by produceState(texts { null }, args) {
        value = withContext(Dispatchers.IO) { texts { model.repository.text(it) } }
    }
    DialogCard(
        texts[0], texts[1], texts[2] ?: stringResource(R.string.ok), { model.navigateBack(false) },
        texts[3] ?: if (args.dismissible) stringResource(R.string.cancel) else null, { model.navigateBack(true) },
    )
}
