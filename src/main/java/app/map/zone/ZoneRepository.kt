package app.map.zone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The rental map's offered zones: the ids of the zones where the asked car can be had, as the
 * server last named them (null until it did).
 */
class ZoneRepository {
    private val _zoneState = MutableStateFlow<List<Int>?>(null)
    val zoneState: StateFlow<List<Int>?> = _zoneState.asStateFlow()

    fun setZones(zoneIds: List<Int>) {
        _zoneState.value = zoneIds
    }
}
