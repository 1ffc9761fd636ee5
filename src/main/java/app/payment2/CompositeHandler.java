/*
 * Sends one Result to every ResultHandler in a list, and is itself a ResultHandler. The
 * constructor fills the list with a single ContextResultHandler built from the given context and
 * config. Callers can append more handlers to the public list.
 */
package app.payment2;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Result;

public final class CompositeHandler implements ResultHandler {
    public final ArrayList handlers = new ArrayList();

    public CompositeHandler(Context context, HandlerConfig config) {
        this.handlers.add(new ContextResultHandler(context, config));
    }

    @Override
    public final void handle(Result action) {
        ArrayList list = this.handlers;
        // Size is read once before the loop, so a handler appended during dispatch is not called
        // in this pass. Handlers run in insertion order.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object handler = list.get(i);
            i++;
            ((ResultHandler) handler).handle(action);
        }
    }
}
