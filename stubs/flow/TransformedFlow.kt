// Invented name of kotlinx.coroutines' Flow.map: a flow of each upstream value transformed, handed on to the real operator.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TransformedFlow<T, R>(transform: suspend (T) -> R, upstream: Flow<T>) : Flow<R> by upstream.map(transform)
