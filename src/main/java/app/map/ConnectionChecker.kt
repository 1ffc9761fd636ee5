package app.map

import androidx.compose.runtime.MutableState as e0_2
import app.location.LocationResult
import app.rider.ui2.BooleanProvider
import ui.C_2

/**
 * Issues a single request through [connector] when it is not yet satisfied
 * and the latest location result is not active.
 */
internal suspend fun connectionChecker(
    connector: BooleanProvider?,
    viewModel: HomeViewModel,
    enabledFlow: e0_2<Boolean>,
    pendingFlag: e0_2<Boolean>,
) {
    if (connector == null || !enabledFlow.value) return
    var isActive: Boolean
    val deferred = viewModel.locationSource.results()
    // The cast throws if the first result is not a LocationResult.
    C_2.t(deferred).also { isActive = (it as LocationResult).isActive }
    if (!connector.isSatisfied() && !isActive && !pendingFlag.value) {
        connector.request()
        // Setting the flag blocks repeat requests until something else clears it.
        pendingFlag.value = true
    }
}
