package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The values that loaded: each successful result's value; failures are left out. */
fun <T> loadedValues(results: Flow<Result<T>>): Flow<T> = results.mapNotNull { it.getOrNull() }
