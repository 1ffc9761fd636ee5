package polling

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import tormevan.rider.data.taxi.TaxiRide

/**
 * Asks [fetch] again every [intervalMillis] while [state] is collected, keeping the last answer in
 * [data]; [onResult] hears each ride answered (or none) and [onError] each failure (the polling goes on).
 */
class Poller(private val fetch: suspend () -> Any?) {
    val data = MutableStateFlow<Any?>(null)
    var intervalMillis = 5_000
    var onResult: (TaxiRide?) -> Unit = {}
    var onError: (Throwable) -> Unit = {}

    /** The answers, one per poll (null: none, or none yet). */
    val state: Flow<Any?> = flow {
        while (true) {
            try {
                val answer = fetch()
                data.value = answer
                if (answer == null || answer is TaxiRide) onResult(answer as TaxiRide?)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                onError(error)
            }
            emit(data.value)
            delay(intervalMillis.toLong())
        }
    }
}
