// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package app.home;

import java.util.ArrayList;
import java.util.List;

public final class ItemListFactory {
    private ItemListFactory() {}

    /** The chat items of the given source list; none for null. */
    public static List create(List source) {
        return source == null ? new ArrayList() : new ArrayList(source);
    }
}
