/*
 * Backs the ride-cancel screen in the same way as the booking-cancel screen. While the view model
 * is built, the argument string saved under "argumentPlaceholder" is passed through j1_2.d and
 * parsed into CancelTaxiRideArgs. A canceling flag that starts false is writable in cancelingFlow
 * and published read-only as cancelingState.
 */
package tormevan.app.ui.screens.taxicancelride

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

class CancelTaxiRideViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController,
    val interactor: AccountRepository,
    val taxiRepository: TaxiRepository,
) : ViewModel() {
    val args: CancelTaxiRideArgs = run {
        // Without the argument, construction fails with a Throwable rather than falling back to
        // default args.
        val d = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        j1_2.d(d)
            .let { json ->
                JsonMapper(JsonMapper.Builder()).adapter(CancelTaxiRideArgs::class.java).fromJson(json)!!
            }
    }

    val cancelingFlow = StateFlows.mutable(false)
    val cancelingState: StateFlowHolder<Boolean> = cancelingFlow.readOnly()
}
