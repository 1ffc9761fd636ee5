package timeutils

import java.time.Instant

/** A time the app's repositories report (epoch milliseconds) as an Instant. */
fun Long.toInstant(): Instant = Instant.ofEpochMilli(this)
