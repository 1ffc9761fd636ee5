/*
 * A suspending lookup that sends the request's id and params, plus the coordinates of an optional
 * location, to the view model's addressService.
 */
package app.map.rental

import android.location.Location

class NearbyCarsLookup(
    val viewModel: RentViewModel,
    val request: EndRental,
    val location: Location?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val addressService = viewModel.addressService
        val id = request.id
        val longitude = location?.longitude
        val latitude = location?.latitude
        return addressService.lookup(id, longitude, latitude, request.params)
    }
}
