// Stand-in for an obfuscated registry that an R8-merged lambda reads only to start its class: its map of sizes by key.
package sizing;

import java.util.LinkedHashMap;

public final class SizeRegistry {
    private SizeRegistry() {}

    public static final LinkedHashMap<Object, Object> sizes = new LinkedHashMap<>();
}
