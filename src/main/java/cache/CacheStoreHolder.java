/*
 * Wraps a single o3.q_2 store, fixed at construction.
 */
package cache;

public final class CacheStoreHolder {
    public final o3.q_2 cacheStore;

    public CacheStoreHolder(o3.q_2 cacheStore) {
        this.cacheStore = cacheStore;
    }
}
