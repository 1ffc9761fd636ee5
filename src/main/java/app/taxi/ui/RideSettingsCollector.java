/*
 * Collects a flow of Unit ticks and, on each tick, recomputes whether taxi pins should be hidden.
 * It compares the map's visible radius with the rider setting, stores the answer in a Compose
 * state and bumps a counter.
 */
package app.taxi.ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import helpers.MapZoomUtils;

import mapstate.LocationState;

import tormevan.rider.data.app.RiderSettings;

import runtime.IntState;
import runtime.IntStateImpl;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

public final class RideSettingsCollector implements FlowCollector {
    public final int index;
    public final IntState $counter;
    public final MutableState $rideState;
    public final RiderSettings $settings;
    public final LocationState $this_with;

    public RideSettingsCollector(LocationState locationState, RiderSettings riderSettings, MutableState mutableState, IntState intState, int i) {
        this.index = i;
        this.$this_with = locationState;
        this.$settings = riderSettings;
        this.$rideState = mutableState;
        this.$counter = intState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                Unit unit = (Unit) value;
                // The comparison is strictly greater than. With a threshold of 10000 m, a radius
                // of 10000 gives false and a radius of 10001 gives true. Both switch branches do
                // the same work, so index does not change the result.
                Boolean valueOf = Boolean.valueOf(MapZoomUtils.visibleRadius(this.$this_with) > this.$settings.hideTaxiPinsIfRadiusAboveMeters);
                MutableState state = this.$rideState;
                state.setValue(valueOf);
                IntStateImpl counter = (IntStateImpl) this.$counter;
                // The counter rises on every emission, even when the boolean is unchanged, so
                // readers of it see a new value on each tick.
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) value;
                Boolean valueOf2 = Boolean.valueOf(MapZoomUtils.visibleRadius(this.$this_with) > this.$settings.hideTaxiPinsIfRadiusAboveMeters);
                MutableState state2 = this.$rideState;
                state2.setValue(valueOf2);
                IntStateImpl counter2 = (IntStateImpl) this.$counter;
                counter2.setIntValue(counter2.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
