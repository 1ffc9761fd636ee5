package scanner

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** A scanner screen's hold on the launcher that starts the scan. */
class ScanController {
    var launcher: ActivityResultLauncher<*>? = null
}

/** Leaving the composition, [observer] leaves [lifecycle]. */
@Suppress("UNUSED_PARAMETER")
class ObserverRemoval(val lifecycle: Lifecycle, val observer: LifecycleObserver, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
