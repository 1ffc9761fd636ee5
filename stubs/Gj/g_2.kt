// Obfuscated R8-merged flow class (no library holds it): the kind the app builds (9) hands on its upstream's values unchanged.
package Gj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class g_2<T>(private val upstream: Flow<T>, @Suppress("unused") private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
