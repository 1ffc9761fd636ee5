package sending

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import cache.CacheStore
import tormevan.core.data.app.LocalizationItem

/**
 * The DAO of the `Localization` table. Callers run their statements on [db] (or observe it as
 * [handler]) and write rows through [adapter]; a row with a key already stored replaces it.
 */
class BatchSender(@JvmField val db: RoomDatabase) : CacheStore {
    @JvmField val handler: RoomDatabase = db

    @JvmField val adapter = LocalizationInsertAdapter()

    class LocalizationInsertAdapter : EntityInsertAdapter<LocalizationItem>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Localization` (`key`,`value`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: LocalizationItem) {
            statement.bindText(1, entity.key)
            statement.bindText(2, entity.value)
        }
    }
}
