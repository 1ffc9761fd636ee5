// Obfuscated holder of kotlinx.coroutines flow functions (R8-merged statics): c is MutableStateFlow, t first, o distinctUntilChanged, x flowOn, A combine (the second flow counted from its start); each hands on to the real library.
package ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

object C_2 {
    @JvmStatic fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    suspend fun <T> t(flow: Flow<T>): T = flow.first()

    fun <T> o(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    fun <T> x(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    @Suppress("UNCHECKED_CAST")
    fun <T> A(first: Flow<T>, second: Flow<*>, transform: suspend (Any?, Any?) -> Any?): Flow<T> =
        combine(first, second.onStart { emit(null) }) { a, b -> transform(a, b) as T }
}
