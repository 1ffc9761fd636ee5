/*
 * Holds the code a user types on the code entry screen and returns it to the screen beneath the
 * scanner route. The route arguments are read once, at construction, from saved state. The code
 * lives in a snapshot state backed by savedStateHandle. onCodeChange updates it, codeFlow exposes
 * it to the UI, and onConfirm reads it.
 */
package tormevan.app.ui.screens.codeinput

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import flow.SharingStrategies
import flow.StateFlowHolder
import flowext.toStateFlow
import json.JsonParser
import lifecycle.viewModelScope
import navigation.NavigationController
import savedstate.delegateSuppliedPropertyWithDefault
import snapshots.FlowBuilders

class CodeInputViewModel(
    savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val tracker: NavigationController
) : ViewModel() {
    val args: CodeInputArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        // If the argument entry is missing, construction throws, so every navigation to this route
        // must supply it.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(CodeInputArgs::class.java).fromJson(j1_2.d(encodedArgs))
    }

    /**
     * Because it is stored in savedStateHandle, the typed code survives process recreation; it
     * starts as an empty string.
     */
    private var _code: String by savedStateHandle.delegateSuppliedPropertyWithDefault { FlowBuilders.mutableStateOf("") }

    /**
     * whileSubscribed(5_000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a short gap reuses it. Until the first emission, the value is "".
     */
    val codeFlow: StateFlowHolder<String> = FlowBuilders.observeState { _code }.toStateFlow(
        scope = viewModelScope,
        sharingStrategy = SharingStrategies.whileSubscribed(5_000),
        initialValue = ""
    )

    fun onCodeChange(code: String) {
        // The write is made inside a mutable snapshot, and other readers see it once the block
        // applies.
        androidx.compose.runtime.snapshots.Snapshot.withMutableSnapshot { _code = code }
    }

    /** Hands the typed code back to the screen below the scanner, as a scanned code goes back. */
    fun onConfirm() = tracker.navigate(
        navigation.NavigationCommand.PopBackStack("scanCodeRoute/{argumentPlaceholder}", true,
            navigation.NavigationCommand.NavigationResult(_code, "ScanCodeNavigationResult", null)),
    )
}
