/*
 * Reads its route arguments once at construction, keeps a selected flag backed by the
 * SavedStateHandle, and republishes that flag as a StateFlow for the screen to collect.
 */
package app.lambda

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AddonsRepository
import app.extensions.saved
import app.navigation.Navigator
import app.serialization.ArgsJson
import app.serialization.ArgsJsonConfig
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs
import java.net.URLDecoder

class AddonInfoViewModel(
    val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
    val addonsRepository: AddonsRepository
) : ViewModel() {
    /**
     * The route argument is URL-decoded and then parsed as JSON; if argumentPlaceholder is absent,
     * construction throws.
     */
    val args: AddonInfoArgs = run {
        val json = ArgsJson(ArgsJsonConfig(0))
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        json.adapter(AddonInfoArgs::class.java).fromJson(URLDecoder.decode(encoded, "utf-8")) as AddonInfoArgs
    }

    private var _selected: Boolean
            by savedStateHandle.saved { false }

    /**
     * Upstream collection stops five seconds after the last subscriber leaves; before the first
     * emission, collectors see false, the flag's default.
     */
    val uiState: StateFlow<Boolean> = snapshotFlow { _selected }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)
}
