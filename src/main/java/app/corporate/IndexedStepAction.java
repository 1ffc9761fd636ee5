/*
 * Function that, when invoked with a LayoutScope, calls SelectPhotoBlock.request on the element of
 * items just after index. All three variant branches run the same steps.
 */
package app.corporate;

import kotlin.Unit;

import app.ui.focus.SelectPhotoBlock;

import java.util.List;

import kotlin.jvm.functions.Function1;

import layout.LayoutScope;

public final class IndexedStepAction implements Function1 {

    public final int variant;

    public final List items;

    public final int index;

    /**
     * The parameter order (index, variant, items) differs from the field order, so callers must
     * pass index first.
     */
    public IndexedStepAction(int index, int variant, List items) {
        this.variant = variant;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument is cast to LayoutScope only to enforce its type, and the scope is not used
        // afterwards.
        LayoutScope layoutScope = (LayoutScope) obj;
        switch (variant) {
            case 0: {
                // Reads items at index + 1. For example, index 2 requests the element at position
                // 3, so index must be below items.size() - 1 or get throws
                // IndexOutOfBoundsException.
                int next = this.index + 1;
                SelectPhotoBlock.request((SelectPhotoBlock) this.items.get(next));
                return Unit.INSTANCE;
            }
            case 1: {
                int next = this.index + 1;
                SelectPhotoBlock.request((SelectPhotoBlock) this.items.get(next));
                return Unit.INSTANCE;
            }
            default: {
                int next = this.index + 1;
                SelectPhotoBlock.request((SelectPhotoBlock) this.items.get(next));
                return Unit.INSTANCE;
            }
        }
    }
}
