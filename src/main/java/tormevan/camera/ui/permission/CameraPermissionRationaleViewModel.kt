/*
 * Exposes, as a state flow, whether the camera repository's latest status has a non-empty token.
 */
package tormevan.camera.ui.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.CameraStatusSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.CameraRepository

class CameraPermissionRationaleViewModel(
    private val cameraAccess: CameraStatusSource,
    private val permissionState: CameraRepository,
) : ViewModel() {
    /**
     * Built on first access. It starts as false, and upstream collection keeps running for 5000 ms
     * after the last collector leaves.
     */
    val rationaleState: StateFlow<Boolean> by lazy {
        permissionState.observeStatus()
            .map { it.token().isNotEmpty() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = false,
            )
    }
}
