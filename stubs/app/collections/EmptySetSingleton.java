// Invented name of Kotlin's empty-set singleton: INSTANCE is kotlin's own empty set.
package app.collections;

import java.util.Set;

public final class EmptySetSingleton {
    private EmptySetSingleton() {
    }

    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
