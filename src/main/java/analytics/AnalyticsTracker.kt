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

    /** Tracks [event] for the rider [account] (when known) with its [properties]. */
    fun send(event: String, account: tormevan.rider.data.user.User?, properties: Map<String, Any?>) =
        track(listOfNotNull(event, account?.let { "user=${it.id}" }, properties.entries.joinToString(",").ifEmpty { null }).joinToString(" "))
}
