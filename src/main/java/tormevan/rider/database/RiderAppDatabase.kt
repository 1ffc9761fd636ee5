package tormevan.rider.database

import app.database.ZoneDao
import sending.BatchSender
import store.RiderStore
import tormevan.core.database.AppDatabase

/**
 * The rider's local database (localstore.db, version 6): localization texts, zones and support
 * items. Room instantiates [RiderAppDatabase_Impl].
 */
abstract class RiderAppDatabase : AppDatabase() {
    abstract fun cacheDao(): BatchSender

    abstract fun recordDao(): RiderStore

    abstract fun zoneDao(): ZoneDao
}
