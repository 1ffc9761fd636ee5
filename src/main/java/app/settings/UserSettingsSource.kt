package app.settings

import app.rent.flow.RentalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import tormevan.rider.data.rent.RentalSettings

/** The rider's rental settings (booking slots and the default length of a booking), read from the server. */
class UserSettingsSource(private val repository: RentalRepository) {
    fun observeSettings(): Flow<RentalSettings?> = flow { emit(repository.api.fetchRentalSettings()) }

    /** The settings once read. */
    fun observe(): Flow<RentalSettings> = observeSettings().filterNotNull()
}
