/*
 * Passes a failure to the price calculator, then schedules the next refresh.
 */
package app.sharing.map

import android.os.SystemClock
import app.fetch.Fetcher

public class RetryDelayHandler(
    private val viewModel: SharingViewModel,
    private val syncTimer: Fetcher
) {
    public suspend fun invoke(error: Throwable) {
        viewModel.priceCalculator.handleError(error)
        // elapsedRealtime keeps counting during sleep and ignores wall-clock changes, so this is
        // five seconds from now.
        syncTimer.refreshTrigger.schedule(SystemClock.elapsedRealtime() + 5000L)
    }
}
