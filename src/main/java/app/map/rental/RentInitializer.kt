package app.map.rental

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the rental home: the rental places are fetched, the running rental and the cars around are polled, the period is set. */
class RentInitializer(private val viewModel: RentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { StoreFlowCollector(viewModel).collect() }
        viewModel.currentRideLoader.refresh()
        viewModel.vehiclesLoader.refresh()
        refreshPeriod(viewModel)
    }
}

/** Sets the rental period when it is unset or past; a refusal of the server becomes the screen's message. */
internal suspend fun refreshPeriod(viewModel: RentViewModel) {
    try {
        viewModel.refreshTimeSlots()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.message.value = viewModel.sessionSource.errorMessage(e)
    }
}
