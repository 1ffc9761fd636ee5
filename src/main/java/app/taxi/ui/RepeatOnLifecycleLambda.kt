package app.taxi.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.MutableState
import mapstate.LocationState
import runtime.IntState
import app.taxi.ui.RideSettingsCollector
import tormevan.rider.data.app.RiderSettings
import app.home.SettingsFlowSource

private suspend fun repeatOnLifecycleLambda(
    lifecycle: Lifecycle,
    navState: LocationState,
    settings: RiderSettings,
    latestTaxiFareState: MutableState<*>,
    counter: IntState,
) {
    // A fresh collection starts each time STARTED is reached and is cancelled below it; returns
    // only once destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        SettingsFlowSource.toFlow(navState).collect(
            RideSettingsCollector(navState, settings, latestTaxiFareState, counter, 0),
        )
    }
}
