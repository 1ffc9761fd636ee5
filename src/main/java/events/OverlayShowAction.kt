package events

import android.util.Log

/**
 * The app's event log: screens report what the rider did; the events are kept in order and written
 * to the log (no analytics service is reached from here).
 */
class OverlayShowAction {
    val events = mutableListOf<String>()

    fun logEvent(name: String) {
        synchronized(events) { events += name }
        Log.d("Events", name)
    }
}
