/*
 * Applies the result of an availability request to the view model. On success, the response is
 * stored as the current available booking. If the response also carries a package id, that package
 * becomes the selected one, as an Int. On error, any zones that come with the error replace the
 * repository's zones. The vehicle type selector then opens with the error's title and message.
 */
package app.map.rental

import androidx.compose.runtime.snapshots.Snapshot
import app.payment2.VehicleTypeSelector
import tormevan.rider.data.rent.AvailableBookingResponse
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

class BookingResponseHandler(
    private val viewModel: RentViewModel
) : suspend (AvailableBookingResponse) -> Unit {

    override suspend fun invoke(response: AvailableBookingResponse) {
        when (response) {
            is AvailableBookingResponseSuccess -> {
                viewModel.availableBooking.value = response
                
                response.packageId?.let { packageId ->
                    // State is written from outside composition, so it goes through a mutable snapshot
                    Snapshot.withMutableSnapshot {
                        viewModel.setSelectedPackageId(packageId.toInt())
                    }
                }
            }
            
            is AvailableBookingResponseError -> {
                // If the error has no zones, the zones already stored stay unchanged, but the
                // selector still opens.
                response.zones?.let { zoneData ->
                    viewModel.zoneRepository.setZones(zoneData)
                }
                
                VehicleTypeSelector.show(
                    viewModel.navigator,
                    response.title,
                    response.message
                )
            }
        }
    }
}
