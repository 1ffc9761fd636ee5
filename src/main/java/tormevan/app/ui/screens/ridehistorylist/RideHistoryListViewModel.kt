/*
 * Builds the paged ride-history list for one ride type. The type from the arguments picks a
 * RideHistorySourceFactory that feeds a PageStream. That stream is chained through map-latest,
 * running-reduce, map, on-start and on-completion stages, then shared in viewModelScope.
 * Afterwards, init calls z3_2.e with a tag chosen by the type.
 */
package tormevan.app.ui.screens.ridehistorylist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

import au.RideHistoryRepository
import au.RideHistorySourceFactory

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.onesignal.z3_2

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import ls.OnCompletionFlow
import ls.OnStartFlow
import ls.SharingStrategies
import ls.WrappedFlow

import s6.BlockingFactoryAdapter
import s6.ChannelFlows
import s6.CompletionAction
import s6.LoadMarker
import s6.MapLatestFlow
import s6.MappedFlow
import s6.PageConfig
import s6.PageStream
import s6.ReduceStep
import s6.RunningReduceFlow
import s6.ScopedMapper
import s6.StartAction
import s6.SuspendingFactoryAdapter
import s6.SuspendingSourceFactory

import tc.shareIn

import tt.ApiClient

import sy.NavigationController

class RideHistoryListViewModel(
    savedStateHandle: SavedStateHandle,
    historyRepository: RideHistoryRepository,
    val repository: ApiClient,
    val navigator: NavigationController
) : ViewModel() {

    val args: RideHistoryListArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = j1_2.d(encodedArgs)
        jsonMapper.adapter(RideHistoryListArgs::class.java).fromJson(decodedArgs) as RideHistoryListArgs
    }

    /**
     * Declared after args because the source factory reads args.type, and the whole chain is
     * assembled once per ViewModel.
     */
    val rideHistoryState = run {
        val pageConfig = PageConfig()
        // Typed as Any so the check below can choose an adapter. A SuspendingSourceFactory gets
        // SuspendingFactoryAdapter, and anything else gets BlockingFactoryAdapter.
        val sourceFactory: Any = RideHistorySourceFactory(historyRepository, args.type)
        val pageStream = PageStream(
            if (sourceFactory is SuspendingSourceFactory) SuspendingFactoryAdapter(sourceFactory)
            else BlockingFactoryAdapter(sourceFactory, null),
            null,
            pageConfig
        )
        val scope = viewModelScope
        val mapper = ScopedMapper(null, scope)
        val marker = LoadMarker.value
        val latest = ChannelFlows.create(MapLatestFlow(pageStream.flow, mapper, null))
        val reducer = ReduceStep(null)
        val reduced = RunningReduceFlow(latest, reducer, null)
        val mapped = MappedFlow(WrappedFlow(reduced))
        val started = OnStartFlow(StartAction(null), mapped)
        OnCompletionFlow(started, CompletionAction(null)).shareIn(scope, SharingStrategies.lazily, 1)
    }

    init {
        // Only the three listed types produce a call. Any other value, including a different
        // spelling of these, does nothing.
        when (args.type) {
            "TAXI" -> z3_2.e("ride_history")
            "SHARING" -> z3_2.e("share_history")
            "RENTAL" -> z3_2.e("rent_history")
        }
    }

}
