package app.ui.polling

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Emits [duration], then lowers it by one second every second and emits the rest until it reaches zero.
 */
class CountdownTicker(private val duration: Duration) : suspend (FlowCollector<Duration>) -> Unit {
    /**
     * For example, 3s emits 3s, 2s, 1s, 0s over three seconds. 2.5s ends at -0.5s. Zero or a
     * negative duration emits once.
     */
    override suspend fun invoke(flowCollector: FlowCollector<Duration>) {
        var currentDuration = duration
        flowCollector.emit(currentDuration)
        while (currentDuration > Duration.ZERO) {
            delay(1.seconds)
            currentDuration -= 1.seconds
            flowCollector.emit(currentDuration)
        }
    }
}
