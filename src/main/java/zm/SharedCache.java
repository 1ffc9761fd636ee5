/*
 * Single-instance enum holding one HashMap, made when the enum is initialised.
 */
package zm;

import java.util.HashMap;

public enum SharedCache {
    INSTANCE;

    public final HashMap cache;

    private SharedCache() {
        this.cache = new HashMap<>();
    }
}
