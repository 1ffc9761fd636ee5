/*
 * Computes a value from a StateFlow's current value each time it is called, reading the flow
 * afresh on every call. kind picks whether the mapper's result is returned as is or is itself a
 * StateFlow whose current value is returned.
 */
package app.rider.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class MappedStateValueThunk implements Function0 {
    public final int kind;
    public final Function1 mapper;
    public final StateFlow source;

    public MappedStateValueThunk(Function1 function1, StateFlow stateFlow, int i) {
        this.kind = i;
        this.mapper = function1;
        this.source = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.mapper.invoke(this.source.getValue());
            // Any kind other than 0 takes this path.
            default:
                return ((StateFlow) this.mapper.invoke(this.source.getValue())).getValue();
        }
    }
}
