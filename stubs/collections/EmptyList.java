// Stand-in: invented holder of Kotlin's empty list; INSTANCE is the real empty list.
package collections;

import java.util.List;

public final class EmptyList {
    private EmptyList() {}

    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
