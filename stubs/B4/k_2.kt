// Obfuscated name of kotlinx.coroutines' combine of two flows (with the default-argument mask): hands on to the real function.
package B4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <T1, T2, R> k_2(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R, @Suppress("UNUSED_PARAMETER") mask: Int): Flow<R> =
    combine(flow, flow2, transform)
