/*
 * Click callback bound to one list position; on invoke it passes the element at that index to
 * onSelect.
 */
package app.payment.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import functions.NoArgLambda;

public final class ItemClickAction implements NoArgLambda {
    public final Function1 onSelect;
    public final ArrayList items;
    public final int index;

    public ItemClickAction(Function1 onSelect, ArrayList items, int index) {
        this.onSelect = onSelect;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The list is read at click time, not at construction, so later changes to it are seen; an
        // index past the end throws IndexOutOfBoundsException.
        Object item = this.items.get(this.index);
        this.onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
