/*
 * Holds state for the ID scan screen. A StateContainer in viewModelScope starts from a default
 * ScanIdViewState and launches ScanIdStartTask in a new scope on the context it receives, and
 * container() returns that store. A channel exposed through receiveAsFlow carries events to the
 * UI.
 */
package tormevan.app.ui.screens.scanid

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.File
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import ks.createChannel

import sy.Navigator

import tc.receiveAsFlow

import tt.ApiClient
import tt.SessionStore

import uy.StateContainer
import uy.StateViewModel

class ScanIdViewModel(
    val repository: ApiClient,
    val fileStore: SessionStore,
    val navigator: Navigator
) : StateViewModel<ScanIdViewModel.ScanIdViewState>() {

    val pendingFiles = ArrayList<File>()

    val scanEvents = createChannel(-2)

    val scanEventsState = scanEvents.receiveAsFlow()

    val store = StateContainer(viewModelScope, ScanIdViewState(), { context: CoroutineContext ->
        CoroutineScope(context).launch(block = ScanIdStartTask(this@ScanIdViewModel, null))
    })

    override fun container(): StateContainer<ScanIdViewState> = store

    /**
     * The defaults give step 1, the back camera, flash off, no image or dialog, an empty error
     * message and DOCUMENT_COUNT, which is 1 upload expected.
     */
    data class ScanIdViewState(
        val image: File? = null,
        val currentStep: Int = 1,
        val documentUploadCount: Int = DOCUMENT_COUNT,
        val showDoneButton: Boolean = false,
        val isFlashOn: Boolean = false,
        val isCameraBack: Boolean = true,
        val generalErrorMessage: String = "",
        val dialog: Dialog? = null
    ) : StateContainer.State

    companion object {
        private const val DOCUMENT_COUNT = 1
    }
}
