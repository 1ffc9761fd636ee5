/*
 * Reacts to each new selected key and ignores repeats of the same key. When a selection was
 * already set, it schedules a delayed clearing. Otherwise it asks the map view model to select the
 * new zone, unless the same pre-zone touch position was already handled.
 */
package app.map.zone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tormevan.app.features.map.MapFragment

internal suspend fun CoroutineScope.SelectionCollector(mapFragment: MapFragment) {
    var previouslySelectedPrimaryKey: Any? = null
    var previouslyCheckedTouchX: Any? = null
    val selectionFlow = mapFragment.selectionViewModel!!.selection
    selectionFlow.collect(
        FlowCollector { selectedKey ->
            if (selectedKey == previouslySelectedPrimaryKey) return@FlowCollector

            if (previouslySelectedPrimaryKey != null) {
                val lastZoneEntity = mapFragment.zone
                if (lastZoneEntity != null) {
                    // With a previous selection and a zone on the fragment, a child coroutine
                    // clears the selection 500 ms later while this collector keeps running.
                    launch {
                        delay(500)
                        mapFragment.selectionViewModel!!.select(null)
                    }
                }
            }

            val prevSelectedKey = previouslySelectedPrimaryKey
            previouslySelectedPrimaryKey = selectedKey
            if (prevSelectedKey != null) {
                if (selectedKey == null) return@FlowCollector
            } else if (selectedKey == null) return@FlowCollector

            selectedKey ?: return@FlowCollector

            // Say two selections share the same non-null lastPreZoneTouchX: the second is skipped
            // and the guard is reset, so a third selection with that X selects again.
            if (mapFragment.lastPreZoneTouchX == previouslyCheckedTouchX && previouslyCheckedTouchX != null) {
                previouslyCheckedTouchX = null
            } else {
                previouslyCheckedTouchX = mapFragment.lastPreZoneTouchX
                mapFragment.mapViewModel!!.selectZone(selectedKey)
            }
        },
    )
}
