package app.time

import app.session.ClockTick
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object TimeConverter {
    /** The tick's time in the device's zone. */
    fun toLocalDateTime(tick: ClockTick): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(tick.epochMillis), ZoneId.systemDefault())
}
