/*
 * Reacts to a taxi status result. A success either triggers the open callback, does nothing, or
 * queues a new request. An error is shown as a cancelable warning dialog built from the response's
 * title and message. Any other result type is ignored.
 */
package app.taxi.ui

import app.bank.TaskDispatcher
import app.home.DialogUiFactory
import kotlinx.coroutines.delay
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiGetStatusResponseError
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess

private suspend fun taxiStatusLambda(
    result: Any?,
    onOpen: TaskDispatcher,
    viewModel: TaxiViewModel,
) {
    when (result) {
        is TaxiGetStatusResponseSuccess -> {
            when {
                // shouldOpen is checked before isAvailable, so an openable result never queues a
                // request.
                result.shouldOpen -> {
                    onOpen.invoke()
                }
                !result.isAvailable -> Unit
                else -> {
                    viewModel.requestChannel.send(PhotoUiState)
                    delay(100)
                }
            }
        }

        is TaxiGetStatusResponseError -> {
            val d =
                DialogUiFactory.create(
                    DialogArgs(
                        title = result.title,
                        dialogIcon = EmojiDialogIcon(emoji = "⚠️"),
                        message = result.message,
                        isCancelable = true,
                    ),
                )
            viewModel.dialogSink.navigate(d)
        }
    }
}
