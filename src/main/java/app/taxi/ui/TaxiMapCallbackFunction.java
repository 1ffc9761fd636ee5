/*
 * A one-argument callback whose index selects its job. Index 0 stores a map of values in the taxi
 * repository's cachedValues, where TaxiMapLambda index 0 reads it back. Any other index ignores
 * the event and returns a new TaskResult built from the view model.
 */
package app.taxi.ui;

import kotlin.Unit;

import effects.TaskResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import runtime.ComposeEvent;

public final class TaxiMapCallbackFunction implements Function1 {
    public final int index;
    public final TaxiViewModel owner;

    public TaxiMapCallbackFunction(TaxiViewModel taxiViewModel, int i) {
        this.index = i;
        this.owner = taxiViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                Map it = (Map) value;
                this.owner.taxiRepository.cachedValues = it;
                return Unit.INSTANCE;
            default:
                ComposeEvent event = (ComposeEvent) value;
                return new TaskResult(8, this.owner);
        }
    }
}
