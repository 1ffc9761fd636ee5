/*
 * Closes the cancel-reservation screen at a set time. The init block runs after args is parsed and
 * starts a coroutine that waits until args.cancelTimeRTC, then pops this route. Clearing the
 * ViewModel cancels that wait.
 */
package tormevan.app.ui.screens.reservationcancel

import android.os.SystemClock

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import navigation.NavigationCommand
import navigation.NavigationController

import vehicle.AddressService as ApiClient

class CancelReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val reservationRepository: ApiClient,
    val navigator: NavigationController
) : ViewModel() {

    val args: CancelReservationArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = j1_2.d(encodedArgs)
        jsonMapper.adapter(CancelReservationArgs::class.java).fromJson(decodedArgs) as CancelReservationArgs
    }

    init {
        viewModelScope.launch {
            // Both values are on the since-boot clock. For example, a cancelTimeRTC of 10000 with
            // a current time of 7500 waits 2500 ms, while a time already past skips the wait.
            val delayMillis = args.cancelTimeRTC - SystemClock.elapsedRealtime()
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            navigateToCancelRoute()
        }
    }

    /**
     * Can also be called directly to leave before the timer fires.
     */
    fun navigateToCancelRoute() {
        navigator.navigate(
            NavigationCommand.PopBackStack("cancelReservationRoute/{argumentPlaceholder}", true)
        )
    }
}
