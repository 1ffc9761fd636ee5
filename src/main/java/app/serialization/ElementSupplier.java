/*
 * Lazily answers a question about a list of type descriptors. Kinds 0 and 1 return the first
 * entry's classifier. Any other kind returns the list size boxed as an Integer.
 */
package app.serialization;

import app.reflect.TypeDescriptor;
import functions.ActionCallback;
import java.util.List;

public final class ElementSupplier implements ActionCallback {
    public final int kind;
    public final List types;

    public ElementSupplier(List list, int kind) {
        this.kind = kind;
        this.types = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads index 0, so an empty list throws IndexOutOfBoundsException.
                return ((TypeDescriptor) this.types.get(0)).getClassifier();
            case 1:
                return ((TypeDescriptor) this.types.get(0)).getClassifier();
            default:
                return Integer.valueOf(this.types.size());
        }
    }
}
