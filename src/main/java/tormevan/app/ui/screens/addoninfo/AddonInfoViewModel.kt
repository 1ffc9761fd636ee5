/*
 * Restores this screen's arguments from the saved state and exposes whether the add-on is selected
 * as a StateFlow. The selection lives in a saveable Compose state, so it survives process
 * recreation, and a snapshot flow turns its changes into StateFlow emissions.
 */
package tormevan.app.ui.screens.addoninfo

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import navigation.NavigationController

@OptIn(SavedStateHandleSaveableApi::class)
internal class AddonInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApiClient,
    private val scope: NavigationController,
) : ViewModel() {
    /**
     * The argument string is required: if the key is absent, construction fails with a Throwable;
     * otherwise it passes through j1_2.d and Moshi to become AddonInfoArgs.
     */
    private val args =
        savedStateHandle.get<String>("argumentPlaceholder")?.let {
            Moshi.Builder().build().adapter(AddonInfoArgs::class.java).fromJson(
                j1_2.d(it),
            ) as AddonInfoArgs
        } ?: throw Throwable("argumentPlaceholder not set")
    /**
     * Seeded from args.selected only when nothing is saved yet, so after recreation the saved
     * value wins.
     */
    private var _selected by savedStateHandle.saveable { mutableStateOf(args.selected) }
    /**
     * Emits false until first collected, and stops following the state 5 seconds after the last
     * subscriber leaves.
     */
    val isSelectedFlow =
        snapshotFlow { _selected }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

}
