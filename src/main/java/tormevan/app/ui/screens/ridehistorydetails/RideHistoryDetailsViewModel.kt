/*
 * Loads one ride's details for display. Arguments from the saved state supply rideId and type to a
 * RideDetailsFetcher, and the flow of its DataLoader is wrapped and held as a state flow in
 * viewModelScope. A separate boolean flow for reload requests starts false and is exposed
 * read-only.
 */
package tormevan.app.ui.screens.ridehistorydetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

import au.RideDetailsCallback
import au.RideDetailsFetcher
import history.HistoryRepository as RideHistoryRepository

import ba.wrapFlow

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import account.AccountRepository

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import iy.DataLoader

import kl.StateFactory

import ls.SharingStrategies

import navigation.NavigationController
import navigation.AppNavigator as Navigator

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

import repository.ApiClient

class RideHistoryDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val rideHistoryRepository: RideHistoryRepository,
    val navigator: NavigationController,
    val userRepository: ApiClient,
    val cardRepository: AccountRepository,
    val dispatcher: Navigator
) : ViewModel() {

    val args: RideHistoryDetailsArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = j1_2.d(encodedArgs)
        jsonMapper.adapter(RideHistoryDetailsArgs::class.java).fromJson(decodedArgs) as RideHistoryDetailsArgs
    }

    /**
     * Declared after args because its initializer reads args.rideId and args.type. Observers see
     * null until the loader's flow first emits, so the UI must handle a null state.
     */
    val detailsState = wrapFlow(
        DataLoader(
            RideDetailsFetcher(rideHistoryRepository, args.rideId, args.type, null),
            rideHistoryRepository.loadContext,
            callback = RideDetailsCallback(rideHistoryRepository, null)
        ).flow
    ).stateIn(
        scope = viewModelScope,
        started = SharingStrategies.whileSubscribed(5000L),
        initialValue = null
    )

    /**
     * Nothing in this class sets this value, and reloadState below is its read-only view.
     */
    val reloadRequests = StateFactory.mutableState(false)
    val reloadState = reloadRequests.asStateFlow()

}
