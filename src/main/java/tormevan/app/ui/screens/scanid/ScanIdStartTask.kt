package tormevan.app.ui.screens.scanid

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * The scan screen's work while it is shown: each photo taken (a JPEG file sent to scanEvents) is
 * uploaded as the next document side; once all are in, the done button shows. A refused photo is
 * shown in a dialog and its step is taken again.
 */
class ScanIdStartTask(private val viewModel: ScanIdViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scanEventsState.collect { event ->
            val file = event as? File ?: return@collect
            val step = viewModel.store.state.value.currentStep
            try {
                val verification = viewModel.repository.uploadIdDocument(step, file.readBytes())
                viewModel.pendingFiles.add(file)
                val done = verification.documentCount >= verification.documentsRequired
                viewModel.store.update {
                    it.copy(image = file, currentStep = if (done) step else step + 1, showDoneButton = done, dialog = null)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val message = (e as? HttpException)?.response()?.errorBody()?.string() ?: e.message ?: e.toString()
                viewModel.store.update { it.copy(dialog = Dialog(message)) }
            }
        }
    }
}
