/*
 * Backs a screen that exposes the zone preferences and starts rider location updates while the
 * screen observes them. Arguments are parsed once at construction from argumentPlaceholder through
 * j1_2.d and Moshi. Collecting locationState starts sharing in viewModelScope, which launches the
 * location observer. locationState stays null until the preferences first emit, and close pops
 * navigation.
 */
package tormevan.app.ui.screens.locationmandatory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import navigation.NavigationController

import tormevan.app.location.RiderLocationObserver

import settings.ZoneRepository



class LocationMandatoryViewModel(
    savedState: SavedStateHandle,
    private val sessionStore: ApiClient,
    private val navigator: NavigationController,
    private val preferencesStore: ZoneRepository,
    private val observer: RiderLocationObserver
) : ViewModel() {
    // The navigation argument is a JSON string that is decoded before parsing
    private val args = run {
        val moshi = Moshi.Builder().build()
        // A missing key throws, so construction fails.
        val encoded = savedState.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(LocationMandatoryArgs::class.java)
            .fromJson(j1_2.d(encoded)) as LocationMandatoryArgs
    }

    // Location observation is started in the collector's context when the flow is first collected
    val locationState = preferencesStore.preferences().onStart {
        // The launched job is a child of the sharing coroutine. It is cancelled when sharing
        // stops, 5 s after the last subscriber leaves, and launched anew when collection restarts.
        CoroutineScope(coroutineContext).launch {
            observer.startLocationUpdates(this)
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )


    fun close() {
        // Pops the back stack with this screen's route pattern, placeholder unfilled, and true.
        navigator.navigate(navigation.NavigationCommand.PopBackStack("locationMandatoryRoute/{argumentPlaceholder}", true))
    }
}
