package paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
    private val nextPage = MutableStateFlow(if (mode == LoadMode.initial) 0 else -1)
    @Volatile
    var hasMore = true
        private set

    val items: Flow<List<T>> = channelFlow {
        var loaded = emptyList<T>()
        launch {
            refresher.collect {
                loaded = emptyList()
                hasMore = true
                nextPage.value = -1
                nextPage.value = 0
            }
        }
        nextPage.collect { page ->
            if (page < 0) return@collect
            val result = loader(page, pageSize)
            loaded = if (page == 0) result.items else loaded + result.items
            hasMore = result.hasMore
            send(loaded)
        }
    }

    /** Loads the page after the last one, when there is one. */
    fun loadMore() {
        if (hasMore) nextPage.value = nextPage.value + 1
    }
}
