package widgets

import androidx.compose.runtime.DisposableEffectResult
import scanner.ScanController

/** Leaving the composition, the scan controller lets go of its launcher. */
@Suppress("UNUSED_PARAMETER")
class DisposeAction(val kind: Int, val controller: ScanController) : DisposableEffectResult {
    override fun dispose() {
        controller.launcher = null
    }
}
