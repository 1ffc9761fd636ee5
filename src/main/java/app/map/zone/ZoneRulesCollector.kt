/*
 * On every new zone settings value, clears all zone polygons and redraws only the zones around the
 * current selection. If no map is stored it does nothing. With no selection, or no state for the
 * selected key, the map stays cleared.
 */
package app.map.zone

import android.os.Looper
import zones.ZoneEntityState
import kotlinx.coroutines.flow.FlowCollector
import tormevan.app.features.map.MapFragment

internal suspend fun ZoneRulesCollector(mapFragment: MapFragment) {
    val zoneRulesFlow = mapFragment.zoneSettingsViewModel!!.zoneSettings
    zoneRulesFlow.collect(
        FlowCollector { zoneSettings ->
            val polygonManager = mapFragment.zonePolygons
            val lsMap = mapFragment.zoneMap ?: return@FlowCollector
            assert(Looper.getMainLooper().thread == Thread.currentThread())
            // Because clear empties the manager, updatePolygons below only runs its add pass.
            polygonManager.clear()
            val selectedEntityState = mapFragment.selectionViewModel!!.selection.value
            val selectedPrimaryKey = selectedEntityState?.primaryKey
            if (selectedPrimaryKey == null) return@FlowCollector
            val zoneEntityState = mapFragment.zoneStates()[selectedPrimaryKey] ?: return@FlowCollector
            // Zones returned for 0.9 of the selected zone's radius are merged with those returned
            // for 1.0, and keys already present are removed from the second list, so no zone is
            // passed twice.
            val potentiallySelectedZones = mapFragment.selectionViewModel!!.zonesAround(
                zoneEntityState.center,
                zoneEntityState.radius * 0.9f,
                false,
            )
            val potentiallySelectedKeys = potentiallySelectedZones.map { it.zone.primaryKey }
            val selectableZones = mapFragment.selectionViewModel!!.zonesAround(zoneEntityState.center, 1.0f, true)
            selectableZones.removeIf { it.zone.primaryKey in potentiallySelectedKeys }
            val renderZones = ArrayList<ZoneEntityState>(selectableZones.size + potentiallySelectedZones.size)
            renderZones.addAll(selectableZones)
            renderZones.addAll(potentiallySelectedZones)
            // sortedBy on a Boolean puts inactive zones before active ones, and the stable sort
            // keeps the order within each group.
            val sortedZones = renderZones.sortedBy { it.isActive }
            polygonManager.updatePolygons(lsMap, mapFragment.requireContext(), sortedZones, zoneSettings)
        },
    )
}
