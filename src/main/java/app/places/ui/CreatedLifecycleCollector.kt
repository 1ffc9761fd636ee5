/*
 * Runs places.collectCreated while the owner is at least CREATED, cancelling below that state and
 * restarting on return.
 */
package app.places.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleOwner.CreatedLifecycleCollector(
    places: PlaceSearchViewModel
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        places.collectCreated()
    }
}
