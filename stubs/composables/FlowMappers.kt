// Invented holder of a flow widening (no library holds it under this name): the loaded values as the nullable state a screen starts from.
package composables

import kotlinx.coroutines.flow.Flow

object FlowMappers {
    fun <T> toUiFlow(flow: Flow<T>): Flow<T?> = flow
}
