package data

import androidx.sqlite.db.SimpleSQLiteQuery
import tormevan.rider.database.RiderAppDatabase

/** The translated texts that the backend sends, as the app's database stores them by key. */
class Repository(private val database: RiderAppDatabase) {
    /** The text stored under [key], or null when there is none. */
    fun text(key: String): String? =
        database.query(SimpleSQLiteQuery("SELECT `value` FROM `Localization` WHERE `key` = ?", arrayOf(key)))
            .use { if (it.moveToFirst()) it.getString(0) else null }
}
