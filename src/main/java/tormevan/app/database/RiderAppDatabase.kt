/*
 * Extends AppDatabase with two abstract accessors, one returning a RiderDao and one a SettingsDao.
 */
package tormevan.app.database

import rider.RiderDao
import tormevan.core.database.AppDatabase
import settings.SettingsDao

abstract class RiderAppDatabase : AppDatabase() {
    abstract fun riderDao(): RiderDao

    abstract fun settingsDao(): SettingsDao
}
