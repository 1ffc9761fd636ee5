package app.otp

import androidx.sqlite.SQLiteConnection

/** A step on the database's `Localization` table, by kind: 14 empties it, before the backend's texts are stored anew. */
class LocalizationQuery(private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind == 14) { "no localization step $kind" }
        connection.prepare("DELETE FROM `Localization`").use { it.step() }
    }
}
