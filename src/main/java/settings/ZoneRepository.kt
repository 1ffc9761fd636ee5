package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import observer.LocationObserver

/**
 * The app's preferences for the location dialog and the loyalty screen: whether the rider's
 * location is available (null until known) and the loyalty level last seen.
 */
class ZoneRepository(private val observer: LocationObserver) {
    private val loyaltyLevel = MutableStateFlow<Int?>(null)

    fun preferences(): Flow<AppPreferences> =
        combine(observer.locationAvailable, loyaltyLevel) { available, level -> AppPreferences(available, level) }

    suspend fun saveLoyaltyLevel(level: Int) {
        loyaltyLevel.value = level
    }
}

data class AppPreferences(val locationAvailable: Boolean?, val loyaltyLevel: Int?)
