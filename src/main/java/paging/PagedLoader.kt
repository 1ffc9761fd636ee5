package paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import loading.LoadMode

/** One page of a list: its items and whether more follow. */
interface Page<T> {
    val items: List<T>
    val hasMore: Boolean
}

/**
 * A list loaded page by page with [loader] (page index, page size) while [items] is collected:
 * the first page at once ([mode] initial), the next on [loadMore], all again from the first when
 * [refresher] emits.
 */
class PagedLoader<T>(
    private val loader: suspend (Int, Int) -> Page<T>,
    private val mode: LoadMode,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val refresher: Flow<Unit>,
    private val pageSize: Int,
) {
    private val pageRequests = Channel<Int>(Channel.UNLIMITED)
    @Volatile
    private var lastPage = -1
    @Volatile
    var hasMore = true
        private set

    val items: Flow<List<T>> = channelFlow {
        var loaded = emptyList<T>()
        if (mode == LoadMode.initial) pageRequests.trySend(0)
        launch {
            refresher.collect { pageRequests.send(0) }
        }
        for (page in pageRequests) {
            if (page > 0 && (page != lastPage + 1 || !hasMore)) continue
            val result = loader(page, pageSize)
            lastPage = page
            loaded = if (page == 0) result.items else loaded + result.items
            hasMore = result.hasMore
            send(loaded)
        }
    }

    /** Loads the page after the last one, when there is one. */
    fun loadMore() {
        if (hasMore) pageRequests.trySend(lastPage + 1)
    }
}
