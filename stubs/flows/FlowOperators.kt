// Invented holder name of kotlinx.coroutines flow operators: firstValue hands on to Flow.first().
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowOperators {
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}
