package util

import kotlinx.coroutines.flow.Flow

/** A poll request's updates as a flow to collect while the screen shows. */
fun <T> updatesFlow(updates: Flow<T>): Flow<T> = updates
