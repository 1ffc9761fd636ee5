// Stand-in under invented names for the paging library (androidx.paging 3.3.6, paging-compose
// tried: not served): a page source, the pager that loads its pages one after another into a flow
// of snapshots, and the caching of that flow in a scope. Only what the app's callers use.
package pager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import pagingconfig.PageSizeConfig

/** Loads the page after [key] (null: the first page) of at most [loadSize] items. */
abstract class PageSource<K : Any, V : Any> {
    abstract suspend fun load(key: K?, loadSize: Int): LoadResult<K, V>

    sealed class LoadResult<K : Any, V : Any> {
        /** One page; [nextKey] null when it is the last. */
        data class Page<K : Any, V : Any>(val data: List<V>, val nextKey: K?) : LoadResult<K, V>()
        data class Error<K : Any, V : Any>(val throwable: Throwable) : LoadResult<K, V>()
    }
}

/** Makes a new page source for each pager; [initialKey] is the key of the first page (null: the start). */
class SourceFactory(@JvmField val create: () -> PageSource<*, *>, @JvmField val initialKey: Any?)

/**
 * What has been loaded so far: the items, whether a load runs, the error of the last one (null when
 * it worked) and whether the source has no more pages. [loadMore] asks for the next page, [retry]
 * repeats a failed load.
 */
class ItemSnapshot<V>(
    @JvmField val items: List<V>,
    @JvmField val loading: Boolean,
    @JvmField val error: Throwable?,
    @JvmField val endReached: Boolean,
    private val requests: Channel<Unit>,
) {
    fun loadMore() {
        if (!loading && error == null && !endReached) requests.trySend(Unit)
    }

    fun retry() {
        if (!loading && error != null) requests.trySend(Unit)
    }
}

/** The pager: each collection starts a new source and loads its first page, then a page per request. */
class VehicleOrdering(private val sourceFactory: SourceFactory, private val config: PageSizeConfig) {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<ItemSnapshot<Any>> = channelFlow {
        val source = sourceFactory.create() as PageSource<Any, Any>
        val requests = Channel<Unit>(Channel.CONFLATED)
        val items = ArrayList<Any>()
        var key: Any? = sourceFactory.initialKey
        var error: Throwable? = null
        var end = false
        requests.trySend(Unit)
        for (request in requests) {
            send(ItemSnapshot(items.toList(), true, null, end, requests))
            val result = try {
                source.load(key, config.pageSize)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                PageSource.LoadResult.Error(e)
            }
            when (result) {
                is PageSource.LoadResult.Page -> {
                    items.addAll(result.data)
                    key = result.nextKey
                    end = key == null
                    error = null
                }
                is PageSource.LoadResult.Error -> error = result.throwable
            }
            send(ItemSnapshot(items.toList(), false, error, end, requests))
        }
    }
}

object FlowCaching {
    /** Shares [flow] in [scope] while it lives, the latest snapshot replayed to each new collector. */
    @JvmStatic
    fun <T> cache(flow: Flow<T>, scope: CoroutineScope): Flow<T> = flow.shareIn(scope, SharingStarted.Lazily, 1)
}
