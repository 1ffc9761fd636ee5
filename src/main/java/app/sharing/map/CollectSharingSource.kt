/*
 * Collects h's flow over a MapEventsProducer of the source into a PaymentStateCollector holding
 * the sink.
 */
package app.sharing.map

import androidx.compose.runtime.MutableState as e0_2
import location.LocationState
import mapevents.MapEventsProducer
import ui.h

internal suspend fun CollectSharingSource(source: LocationState, sink: e0_2<Boolean?>) {
	h(MapEventsProducer(source, null)).collect(PaymentStateCollector(0, sink))
}
