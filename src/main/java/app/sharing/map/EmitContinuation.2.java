package app.sharing.map;

import flows.ValueCollector;

/**
 * Continuation for ValueCollector.emit. On resume it stores the result and re-enters emit with a
 * null value.
 */
public final class EmitContinuation extends Wh.c_2 {

    public Object result;

    public int label;

    public final ValueCollector collector;

    public EmitContinuation(ValueCollector collector, Uh.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
