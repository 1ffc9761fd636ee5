// Obfuscated flow helper (no library holds it under this name): g hands on the values of a fetcher's results, leaving out the failed reads.
package ba

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

object h_2 {
    @JvmStatic
    fun <T> g(results: Flow<Result<T>>): Flow<T> = results.mapNotNull { it.getOrNull() }
}
