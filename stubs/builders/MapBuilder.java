// Stand-in for the DI library's map builder (called members only): an unmodifiable map in put order.
package builders;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, V> contributions;

    public MapBuilder(int size) {
        contributions = new LinkedHashMap<>(size * 4 / 3 + 1);
    }

    public MapBuilder<K, V> put(K key, V value) {
        contributions.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return contributions.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(contributions);
    }
}
