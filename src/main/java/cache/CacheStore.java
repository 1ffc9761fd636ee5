package cache;

/**
 * The database's cache DAO (RiderAppDatabase.cacheDao()).
 */
public interface CacheStore {
}
