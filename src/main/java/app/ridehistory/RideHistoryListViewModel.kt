/*
 * Turns the saved-state navigation argument into RideHistoryListArgs, builds a cached paged flow
 * of history entries for that ride type, and exposes a screen state stream. Property initialisers
 * run in declaration order, so args exists before historyState reads args.rideType. The init block
 * then records the opening of the screen for the three known ride types.
 */
package app.ridehistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcore.AppNavigator
import controllers.NavigationController
import controllers.ScreenStateProvider
import decoding.ArgumentDecoder
import decoding.DecoderConfig
import history.HistoryRepository
import media.ImageStore
import messaging.InAppMessaging
import pager.FlowCaching
import pager.SourceFactory
import pager.VehicleOrdering
import pagingconfig.PageSizeConfig
import tormevan.app.ui.screens.ridehistorylist.RideHistoryListArgs
import ui.CachedFlow
import ui.StateStream
import java.net.URLDecoder

class RideHistoryListViewModel(
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val tracker: AppNavigator,
    screenStateProvider: ScreenStateProvider,
    imageStore: ImageStore,
) : ViewModel() {

    /**
     * Reads the string under "argumentPlaceholder", URL-decodes it as UTF-8 and parses it as JSON
     * into RideHistoryListArgs. A missing key throws a Throwable while the ViewModel is being
     * built.
     */
    @JvmField
    val args: RideHistoryListArgs = (savedStateHandle.get<String>("argumentPlaceholder")
        ?: throw Throwable("argumentPlaceholder not set"))
        .let { URLDecoder.decode(it, "utf-8") }
        .let {
            ArgumentDecoder(DecoderConfig(0)).adapter(RideHistoryListArgs::class.java).fromJson(it)
                as RideHistoryListArgs
        }

    /**
     * Pages of size 11 are built from the repository and args.rideType, then cached on
     * viewModelScope, which is cancelled when the ViewModel is cleared.
     */
    @JvmField
    val historyState: CachedFlow = FlowCaching.cache(
        VehicleOrdering(
            SourceFactory(io.intercom.android.sdk.m5.home.ui.c_2(6, historyRepository, args.rideType), null),
            PageSizeConfig(11),
        ).flow,
        viewModelScope,
    )

    @JvmField
    val screenState: StateStream = screenStateProvider.stateFlow()

    /**
     * For TAXI, RENTAL or SHARING, adds an in-app messaging screen trigger and tracks an opened
     * event. Any other rideType records nothing.
     */
    init {
        when (args.rideType) {
            "TAXI" -> {
                InAppMessaging.getInstance().addTrigger("screen", "ride_history")
                imageStore.track("RIDE_HAILING_HISTORY_OPENED")
            }

            "RENTAL" -> {
                InAppMessaging.getInstance().addTrigger("screen", "rent_history")
                imageStore.track("RENT_HISTORY_OPENED")
            }

            "SHARING" -> {
                InAppMessaging.getInstance().addTrigger("screen", "share_history")
                imageStore.track("SHARING_HISTORY_OPENED")
            }
        }
    }
}
