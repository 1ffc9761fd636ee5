/*
 * Puts the result of FlowOperators.firstValue on the location store's flow into the ref, replacing
 * whatever the ref held.
 */
package zones

import flows.FlowOperators
import kotlin.jvm.internal.Ref

class LocationCollectAction(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val repository: ZonesRepository
) {
    suspend operator fun invoke() {
        val stage = repository.locationStore
            .locationFlow()
        resultRef.element = FlowOperators.firstValue(stage)
    }
}
