package common

import app.fetch.Fetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Hands a fetcher's states on as their data (null while none has come). */
object FlowAdapters {
    @JvmStatic
    fun adapt(states: Flow<Fetcher.State>): Flow<Any?> = states.map { it.data }
}
