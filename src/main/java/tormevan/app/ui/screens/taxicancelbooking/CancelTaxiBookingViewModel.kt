/*
 * Backs the booking-cancel screen. On construction it reads the JSON argument string stored under
 * "argumentPlaceholder", passes it through j1_2.d and parses it into CancelTaxiBookingArgs.
 * cancelingFlow is the writable canceling flag, starting false, and cancelingState exposes it
 * read-only to observers.
 */
package tormevan.app.ui.screens.taxicancelbooking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import account.AccountRepository

import taxi.TaxiRepository

import com.squareup.moshi.Moshi as JsonMapper; import json.JsonMapper

import stateflow.StateFlows

import flow.StateFlowHolder

import navigation.NavigationController

import flowops.readOnly

import api.ApiClient

class CancelTaxiBookingViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController,
    val interactor: AccountRepository,
    val taxiRepository: TaxiRepository,
) : ViewModel() {
    val args: CancelTaxiBookingArgs = run {
        // A missing argument stops construction with a Throwable, and a JSON null stops it at the
        // !! below.
        val d = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        j1_2.d(d)
            .let { json ->
                JsonMapper(JsonMapper.Builder()).adapter(CancelTaxiBookingArgs::class.java).fromJson(json)!!
            }
    }

    val cancelingFlow = StateFlows.mutable(false)
    val cancelingState: StateFlowHolder<Boolean> = cancelingFlow.readOnly()
}
