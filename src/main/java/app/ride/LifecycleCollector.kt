package app.ride

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs the end-ride screen's collector each time the lifecycle reaches STARTED. */
fun collectWhenStarted(lifecycle: Lifecycle, screen: EndRideScreen): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, EndRideCollector(screen, null))
}
