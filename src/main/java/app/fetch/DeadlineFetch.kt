/*
 * Waits until an elapsed-realtime deadline, runs the pre-fetch hook, then fetches and routes the
 * outcome to error or result handling.
 */
package app.fetch

import android.os.SystemClock
import kotlinx.coroutines.delay

internal suspend fun Fetcher.deadlineFetch(deadline: Long) {
    val remaining = deadline - SystemClock.elapsedRealtime()
    if (remaining > 0) delay(remaining)
    preFetchHook?.invoke()
    val result = try { fetchBlock() } catch (error: Throwable) { handleError(error); return }
    handleResult(result)
}
