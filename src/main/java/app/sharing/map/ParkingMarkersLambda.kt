/*
 * Replaces the parking markers on a Google map. Each existing marker from the provider is passed
 * to resetMarker, and the callback first receives an empty array. New markers are then added only
 * when a parking list exists, showing is on and the filter is exactly false. The new array is
 * reported through the same callback.
 */
package app.sharing.map

import app.payment2.CardFormHelpers
import app.payment2.MarkerHitTester
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.vehicle.Parking

public class ParkingMarkersLambda(
    private val markerProvider: () -> Array<Marker>,
    private val onMarkersReady: (Array<Marker>) -> Unit,
    private val parkingList: List<Parking>?,
    private val showParking: Boolean,
    private val parkingFilter: Boolean?,
    private val markerFactory: GoogleMap
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val existing = markerProvider.invoke()
        for (marker in existing) {
            MarkerHitTester.resetMarker(marker)
        }
        onMarkersReady(emptyArray())
        if (parkingList != null && showParking) {
            // A null filter counts like true: no markers are drawn, and the callback keeps only
            // the empty array.
            if (parkingFilter == false) {
                val markers = ArrayList<Marker>()
                for (parking in parkingList) {
                    val options = MarkerOptions()
                    options.position(parking.location.toLatLng())
                    options.anchor(0.5f, 1.0f)
                    options.icon(CardFormHelpers.fromResource(2131231499))
                    options.zIndex(12.0f)
                    val marker = markerFactory.addMarker(options)
                    // addMarker can return null; such entries are skipped, so the array may be
                    // shorter than the list.
                    if (marker != null) markers.add(marker)
                }
                onMarkersReady(markers.toTypedArray())
            }
        }
    }
}
