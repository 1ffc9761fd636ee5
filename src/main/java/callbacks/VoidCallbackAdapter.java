/*
 * Bridges CompletionListener to a Kotlin Function1: each onComplete call passes the shared
 * EmptyResult.INSTANCE to the callback and ignores what it returns.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

import listeners.CompletionListener;

import results.EmptyResult;

public final class VoidCallbackAdapter implements CompletionListener {
    public final Function1 callback;

    public VoidCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        callback.invoke(EmptyResult.INSTANCE);
    }
}
