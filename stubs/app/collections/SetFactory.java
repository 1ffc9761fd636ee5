// Invented name of kotlin.collections.SetsKt: only the members the app's files call, handed on to it.
package app.collections;

import java.util.Set;

public final class SetFactory {
    private SetFactory() {
    }

    /** A read-only set of the given elements, in their order. */
    public static Set of(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
