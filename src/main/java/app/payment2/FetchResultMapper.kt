package app.payment2

import app.fetch.Fetcher
import common.FlowAdapters
import kotlinx.coroutines.flow.Flow

/** The taxi tab's status: the data of its fetcher's states. */
object FetchResultMapper {
    fun toStatusFlow(states: Flow<Fetcher.State>): Flow<Any?> = FlowAdapters.adapt(states)
}
