package analytics

/**
 * The app's analytics events. The analytics service is not rebuilt here: the events are kept in
 * order and logged.
 */
class AnalyticsTracker {
    val events = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun track(event: String) {
        events.add(event)
        android.util.Log.i("Analytics", event)
    }

    /** The same as [track], under the name the wallet screens use. */
    fun logEvent(event: String) = track(event)
}
