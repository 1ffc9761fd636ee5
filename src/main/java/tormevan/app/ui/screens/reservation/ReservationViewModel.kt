/*
 * Builds ReservationArgs once, during construction, from the navigation argument in the saved
 * state. It then exposes them alongside the repository and navigator.
 */
package tormevan.app.ui.screens.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import navigation.NavigationController

import vehicle.AddressService as ApiClient

class ReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val reservationRepository: ApiClient,
    val navigator: NavigationController
) : ViewModel() {

    val args: ReservationArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        // A missing argument throws during construction, so the screen cannot open without it. A
        // null parse result also fails the non-null cast below.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = j1_2.d(encodedArgs)
        jsonMapper.adapter(ReservationArgs::class.java).fromJson(decodedArgs) as ReservationArgs
    }

}
