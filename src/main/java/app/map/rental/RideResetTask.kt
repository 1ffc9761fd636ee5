package app.map.rental

import kotlinx.coroutines.CoroutineScope

/** After the rental home was reset: a new period from now. */
class RideResetTask(private val viewModel: RentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshPeriod(viewModel)
}
