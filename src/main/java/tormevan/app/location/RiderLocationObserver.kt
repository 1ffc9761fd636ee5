/*
 * Passes each published location to the base class first. It then forwards the location to the
 * handler in a coroutine with context t0_2.b, dropping updates that arrive while an earlier one is
 * still being handled.
 */
package tormevan.app.location

import android.location.Location

import `is`.t0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import repository.LocationHandler

import tormevan.core.location.LocationObserverBase

class RiderLocationObserver(
    val source: LocationHandler
) : LocationObserverBase() {
    var busy = false
    var job: Job? = null

    override fun publishLocation(location: Location, isNew: Boolean) {
        super.publishLocation(location, isNew)
        // A new update starts only when the previous one is no longer running.
        if (!busy && job?.isActive != true) {
            job = CoroutineScope(coroutineScope).launch(t0_2.b) {
                source.handleLocation(location)
            }
        }
    }
}
