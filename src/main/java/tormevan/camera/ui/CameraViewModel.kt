/*
 * Exposes whether the camera is active as a StateFlow of nullable Boolean. StatusFlow wraps the
 * repository's status flow. Its StatusCollector maps each CameraStatus to isActive() and forwards
 * it downstream. The mapped flow is then shared in viewModelScope.
 */
package tormevan.camera.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import camera.CameraRepository
import camera.CameraStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import navigation.NavigationController

class CameraViewModel(
    private val cameraRepository: CameraRepository,
    private val navigator: NavigationController,
) : ViewModel() {

    class StatusFlow(
        private val flow: Flow<CameraStatus>
    ) : Flow<Boolean> {

        class StatusCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<CameraStatus> {

            override suspend fun emit(value: CameraStatus) {
                collector.emit(value.isActive())
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(StatusCollector(collector))
        }
    }

    /**
     * The value is null until the first status arrives. Upstream collection stops 5000 ms after
     * the last subscriber leaves and restarts on the next subscriber.
     */
    val status = StatusFlow(cameraRepository.observeStatus()).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )
}
