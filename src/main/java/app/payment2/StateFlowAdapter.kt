package app.payment2

import app.fetch.Fetched
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object StateFlowAdapter {
    /** A fetcher's states as the values a screen shows: null while the first read runs. */
    fun <T> adapt(states: Flow<Fetched<T>>): Flow<T?> = states.map { it.value }

    /** A list fetcher's reads as the values a screen shows. */
    @JvmName("adaptLoaded")
    fun <T : Any> adapt(states: Flow<app.fetch.Loaded<T>>): Flow<T> = states.map { it.value }
}
