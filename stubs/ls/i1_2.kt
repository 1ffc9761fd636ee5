// Obfuscated name of kotlinx.coroutines' combine of two flows: this IS that flow.
package ls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class i1_2<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) : Flow<R> by combine(first, second, transform)
