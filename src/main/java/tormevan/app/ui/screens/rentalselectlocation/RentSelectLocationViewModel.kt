/*
 * Reads the screen's RentSelectLocationArgs once, at construction, from a JSON string in the
 * saved-state handle.
 */
package tormevan.app.ui.screens.rentalselectlocation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import navigation.NavigationController

import api.ApiClient

class RentSelectLocationViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApiClient,
    private val navigator: NavigationController
) : ViewModel() {
    /**
     * Screen arguments, stored as JSON under the route's argument placeholder.
     */
    val args: RentSelectLocationArgs? = run {
        val moshi = Moshi.Builder().build()
        // A missing key throws, so the ViewModel cannot be created without arguments.
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The string passes through j1_2.d first; fromJson may return null, hence the nullable
        // type.
        moshi.adapter(RentSelectLocationArgs::class.java).fromJson(j1_2.d(argument))
    }

}
