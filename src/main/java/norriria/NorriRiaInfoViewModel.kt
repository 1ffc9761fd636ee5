/*
 * Decodes the screen arguments from the saved state, then exposes info fetched for their fleet id
 * as state shared in viewModelScope. The args initializer runs before the state initializer, and
 * state reads args.fleetID, so the two properties must keep this order. The Fetcher is given the
 * fetch call, IoDispatcher and a repository.tryAgain call, and its results are shared under
 * RetryPolicy.of(2, 5000L).
 */
package norriria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.FlowAdapters
import decoding.ArgumentDecoder
import decoding.DecoderConfig
import dispatch.IoDispatcher
import app.fetch.Fetcher
import flows.FlowOperators
import flows.MutableFlowState
import flows.RetryPolicy
import java.net.URLDecoder
import navigation.AppNavigator
import rental.RentalRepository
import tormevan.app.ui.screens.taxidriverinfo.NorriRiaInfoArgs

class NorriRiaInfoViewModel(
        repository: RentalRepository,
        savedStateHandle: SavedStateHandle,
        val appNavigator: AppNavigator,
) : ViewModel() {

    /**
     * The string stored under "argumentPlaceholder" is URL-decoded as UTF-8 before it is parsed
     * into NorriRiaInfoArgs. If the key is absent, construction fails with a plain Throwable.
     */
    val args: NorriRiaInfoArgs = run {
        val argumentDecoder = ArgumentDecoder(DecoderConfig(0))
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")
        argumentDecoder
                .forType(NorriRiaInfoArgs::class.java)
                .decode(URLDecoder.decode(encodedArgs, "utf-8"))
    }

    // The lambdas capture the id itself, not the view model.
    val state: MutableFlowState<*> = args.fleetID.let { fleetId ->
        FlowOperators.shareAsState(
                FlowAdapters.adapt(
                        Fetcher(
                                { repository.fetchNorriRiaInfo(fleetId) },
                                IoDispatcher,
                                null,
                                { repository.tryAgain() },
                                20
                        ).results
                ),
                viewModelScope,
                RetryPolicy.of(2, 5000L),
                null
        )
    }
}
