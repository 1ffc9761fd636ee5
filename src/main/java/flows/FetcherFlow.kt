package flows

import android.os.SystemClock
import app.fetch.Cache
import app.fetch.EnsureCheckSuspendLambda
import app.fetch.Fetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * A [Fetcher]'s states as its collectors see them (kind 12, the one the app builds): each cached
 * entry of [upstream] (null: none, or one past its age) becomes a [Fetcher.State]. An empty cache
 * asks for a fetch when collecting starts, an expired entry asks for one now, and a fresh one
 * schedules the next fetch for when it expires under the fetcher's maxAge.
 */
class FetcherFlow(
    @Suppress("unused") private val kind: Int,
    private val upstream: Flow<Cache?>,
    private val fetcher: Fetcher,
) : Flow<Fetcher.State> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Fetcher.State>) {
        val ensureFetched = EnsureCheckSuspendLambda(fetcher, null) as suspend FlowCollector<Cache?>.() -> Unit
        upstream.onStart(ensureFetched).collect { entry ->
            val now = SystemClock.elapsedRealtime()
            val expired = entry != null && now - entry.timestamp > fetcher.maxAge
            if (expired) fetcher.refreshTrigger.trySend(now)
            else if (entry != null && fetcher.maxAge != Int.MAX_VALUE) fetcher.refreshTrigger.trySend(entry.timestamp + fetcher.maxAge)
            collector.emit(Fetcher.State(entry?.data, isLoading = entry == null || expired))
        }
    }
}
