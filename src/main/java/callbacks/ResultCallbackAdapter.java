/*
 * Bridges DataListener to a Kotlin Function1: each LocationData passed to onData is wrapped in a
 * new DataResult for the callback, and the callback's return value is dropped.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

import listeners.DataListener;

import model.LocationData;

import results.DataResult;

public final class ResultCallbackAdapter implements DataListener {
    public final Function1 callback;

    public ResultCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onData(LocationData location) {
        callback.invoke(new DataResult(location));
    }
}
