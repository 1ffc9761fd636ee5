package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The values of the successful results; failures are dropped. */
fun <T> filterSuccess(results: Flow<Result<T>>): Flow<T> =
    results.filter { it.isSuccess }.map { it.getOrThrow() }

/** The values of the successful results; failures are dropped. */
fun <T> Flow<Result<T>>.successData(): Flow<T> = filterSuccess(this)
