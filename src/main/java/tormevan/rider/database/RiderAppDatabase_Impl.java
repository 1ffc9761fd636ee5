/*
 * Backs RiderAppDatabase for Room: it supplies the open helper and an invalidation tracker, and
 * serves each DAO from a Lazy that builds it on first request and returns that instance
 * afterwards. The tracker and clearAllTables read the same TABLES array.
 */
package tormevan.rider.database;

import androidx.room.InvalidationTracker;
import app.database.ZoneDao;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import rider.database.DaoFactory;
import rider.database.RiderDatabaseOpenHelper;

import sending.BatchSender;

import store.RiderStore;

/**
 * What Room's compiler makes of RiderAppDatabase (this build runs no annotation processor): the
 * schema delegate, the invalidation tracker over the three tables and the DAOs, each built once.
 */
public final class RiderAppDatabase_Impl extends RiderAppDatabase {
    /**
     * A table missing here is neither watched for changes nor emptied by clearAllTables.
     */
    private static final String[] TABLES = {"Localization", "ZoneEntity", "SupportScreenItemEntity"};

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * instance.
     */
    private final Lazy<BatchSender> batchSender = LazyKt.lazy(new DaoFactory(this, 0));
    private final Lazy<RiderStore> riderStore = LazyKt.lazy(new DaoFactory(this, 1));
    private final Lazy<ZoneDao> zoneDao = LazyKt.lazy(() -> new ZoneDao(this));

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new RiderDatabaseOpenHelper(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables or views, only the names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        performClear(false, TABLES);
    }

    public void onDatabaseOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /**
     * userDao and cacheDao read one Lazy, so both give the same instance.
     */
    @Override
    public BatchSender userDao() {
        return batchSender.getValue();
    }

    @Override
    public BatchSender cacheDao() {
        return batchSender.getValue();
    }

    @Override
    public RiderStore recordDao() {
        return riderStore.getValue();
    }

    @Override
    public ZoneDao zoneDao() {
        return zoneDao.getValue();
    }
}
