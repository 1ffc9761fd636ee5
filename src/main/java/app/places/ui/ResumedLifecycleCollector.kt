/*
 * Runs places.collectResumed while the owner is RESUMED, cancelling when it leaves that state and
 * restarting on return.
 */
package app.places.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleOwner.ResumedLifecycleCollector(
    places: PlaceSearchViewModel
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        places.collectResumed()
    }
}
