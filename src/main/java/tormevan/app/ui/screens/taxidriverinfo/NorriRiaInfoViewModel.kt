/*
 * Loads driver information for a taxi booking. The booking id comes from arguments parsed out of
 * the saved state handle. A ResourceLoader built from a request, the repository cache and an
 * update step supplies a flow, which is adapted and shared as driverInfoState in the view model
 * scope, starting at null.
 */
package tormevan.app.ui.screens.taxidriverinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import viewmodel.ViewModelScopes

import taxi.DriverInfoRequest
import taxi.DriverInfoUpdate
import taxi.TaxiRepository

import flowutil.FlowAdapters

import com.squareup.moshi.Moshi as JsonMapper; import json.JsonMapper

import resource.ResourceLoader

import flow.SharingStrategies

import navigation.NavigationController

import flowops.toStateHolder

class NorriRiaInfoViewModel(
    taxiRepository: TaxiRepository,
    savedStateHandle: SavedStateHandle,
    val navigator: NavigationController,
) : ViewModel() {
    val args: NorriRiaInfoArgs = run {
        val d = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        j1_2.d(d)
            .let { json ->
                JsonMapper(JsonMapper.Builder()).adapter(NorriRiaInfoArgs::class.java).fromJson(json)
                    ?: throw Throwable("argumentPlaceholder not parsed")
            }
    }

    /**
     * This must stay below args, because its initializer reads args.bookingId during construction.
     */
    val driverInfoState = FlowAdapters.adapt(
        ResourceLoader(
            DriverInfoRequest(taxiRepository, args.bookingId, null),
            taxiRepository.cache,
            update = DriverInfoUpdate(taxiRepository, null),
        ).flow
    ).toStateHolder(ViewModelScopes.of(this), SharingStrategies.whileSubscribed(5000L), null)
}
