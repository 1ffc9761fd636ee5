/*
 * A no-argument callback on the taxi view model, and its index picks the action. Index 0 returns
 * the repository's cachedValues. Index 1 returns the current Location from the location provider's
 * state flow. Any other index sets loadingState to false, reversing TaxiMapStateContinuation.
 */
package app.taxi.ui;

import android.location.Location;

import kotlin.Unit;

import functions.ActionCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TaxiMapLambda implements ActionCallback {
    public final int index;
    public final TaxiViewModel owner;

    public TaxiMapLambda(TaxiViewModel taxiViewModel, int i) {
        this.index = i;
        this.owner = taxiViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.owner.taxiRepository.cachedValues;
            case 1:
                // The cast requires the flow to hold a Location or null; a null is returned as is.
                return (Location) ((MutableStateFlow) this.owner.locationProvider.location.current).getValue();
            default:
                MutableStateFlow loadingState = this.owner.loadingState;
                loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
