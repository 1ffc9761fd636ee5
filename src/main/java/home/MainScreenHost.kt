@file:JvmName("MainScreenHost")

package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
    val texts = remember(args) {
        fun pick(text: String?, key: String?) = text ?: key?.let { model.repository.text(it) ?: it }
        listOf(
            pick(args.title, args.titleLocalizationKey),
            pick(args.message, args.messageLocalizationKey),
            pick(args.buttonText, args.buttonLocalizationKey),
            if (args.dismissible) pick(null, args.negativeButtonLocalizationKey) else null,
        )
    }
    DialogCard(
        texts[0], texts[1], texts[2] ?: stringResource(R.string.ok), { model.navigateBack(false) },
        texts[3] ?: if (args.dismissible) stringResource(R.string.cancel) else null, { model.navigateBack(true) },
    )
}
