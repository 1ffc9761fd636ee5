package navresult

/** What the scheduled rides sheet hands the home screen when it closes: the failed read's message, or null. */
data class ScheduledRidesArgs(val message: String?) : java.io.Serializable
