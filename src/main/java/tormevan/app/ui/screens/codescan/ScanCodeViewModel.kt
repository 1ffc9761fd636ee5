package tormevan.app.ui.screens.codescan

import androidx.lifecycle.SavedStateHandle
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import flow.MutableStateHolder
import flow.StateFlowHolder
import flowext.asStateFlow
import json.JsonParser
import app.nav.args.RouteArgs
import lifecycle.viewModelScope
import navigation.AppNavigator
import navigation.NavigationCommand
import state.MutableStates
import tormevan.app.ui.screens.codeinput.CodeInputArgs
import viewstate.StateViewModel
import viewstate.ViewStateStore

class ScanCodeViewModel(
    savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient
) : StateViewModel<ScanCodeViewModel.ScanCodeViewState>() {
    /**
     * Built once at construction. If the "argumentPlaceholder" entry is missing this throws;
     * otherwise its value passes through j1_2.d before JSON parsing.
     */
    val args: ScanCodeArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(ScanCodeArgs::class.java).fromJson(j1_2.d(encodedArgs))
    }

    /**
     * Also exposed as the overridden state, so both names refer to the same store.
     */
    val uiStateFlow: ViewStateStore<ScanCodeViewState> = ViewStateStore(viewModelScope, ScanCodeViewState())
    override val state get() = uiStateFlow

    val stateHolder: MutableStateHolder<Boolean> = MutableStates.of(false)
    val stateFlow: StateFlowHolder<Boolean> = stateHolder.asStateFlow()

    /** Set by the container once the model is built (SwitchingProvider case 64). */
    lateinit var navigator: AppNavigator

    /**
     * The code typed in place of a scan: opens codeInputRoute (an open one on top is kept), whose
     * Confirm hands the code back as a scanned code goes. These arguments carry nothing to hand through.
     */
    fun onTypeCodeClick() = navigator.navigate(
        NavigationCommand.Navigate(RouteArgs.route("codeInputRoute/{argumentPlaceholder}", CodeInputArgs(null)), RouteArgs.SINGLE_TOP, null),
    )

    /**
     * Every field has a default, so the initial store value needs no arguments.
     */
    data class ScanCodeViewState(
        val title: String = "",
        val isFlashOn: Boolean = false,
        val dialog: Any? = null
    ) : ViewStateStore.State
}
