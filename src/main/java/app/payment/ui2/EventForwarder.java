/*
 * Turns UI callback values into events for SearchEngine.handle. Kind 0 wraps a CardBrandChoice in
 * VehicleSelection, and kind 1 wraps a String in TextEntered. Any other kind wraps FilterFields in
 * ValueHolder.
 */
package app.payment.ui2;

import Ph.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    /**
     * Decides the expected argument type. Passing a value of the wrong type throws
     * ClassCastException.
     */
    public final int kind;

    public final SearchEngine engine;

    public EventForwarder(SearchEngine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                CardBrandChoice cardBrandChoice = (CardBrandChoice) value;
                this.engine.handle(new VehicleSelection(cardBrandChoice));
                return Unit.a;
            case 1:
                String text = (String) value;
                this.engine.handle(new TextEntered(text));
                return Unit.a;
            default:
                FilterFields filterFields = (FilterFields) value;
                this.engine.handle(new ValueHolder(filterFields));
                return Unit.a;
        }
    }
}
