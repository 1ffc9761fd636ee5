package app.session

import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One reading of the clock: the time, and its version (the day it falls on, in the device's zone). */
data class ClockTick(val epochMillis: Long, val version: Int)

/** The time now, again every [periodMillis]: the rental home recomputes its period and ride with it. */
class ClockSource(private val clock: Clock = Clock.systemDefaultZone(), private val periodMillis: Long = 60_000) {
    fun observe(): Flow<ClockTick> = flow {
        while (true) {
            val now = clock.millis()
            emit(ClockTick(now, Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay().toInt()))
            delay(periodMillis)
        }
    }
}
