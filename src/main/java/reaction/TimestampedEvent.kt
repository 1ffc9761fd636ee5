package reaction

/** The moment a countdown ran out, in SystemClock.elapsedRealtime milliseconds. */
data class TimestampedEvent(val elapsedRealtime: Long)
