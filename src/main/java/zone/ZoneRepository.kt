package zone

import java.time.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The zones of the service area; the app model and the deep-link observer hold it. Zone opening
 * hours are judged against the time it reports.
 */
class ZoneRepository(private val clock: Clock = Clock.systemDefaultZone()) {
    /** The time now (epoch milliseconds), again every minute. */
    fun observeStatus(): Flow<Long> = flow {
        while (true) {
            emit(clock.millis())
            delay(60_000)
        }
    }
}
