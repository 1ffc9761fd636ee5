/*
 * Room migration whose SQL is chosen by `step`. This lets one class describe several
 * version-to-version upgrades, each built with its own start version, end version and step. Steps
 * 0 and 1 create tables, and step 2 adds one `ZoneEntity` column. Every other step value adds four
 * further `ZoneEntity` columns in a single migration.
 */
package rider.database;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLite;

import androidx.room.migration.Migration;

public final class RiderMigration extends Migration {
    public final int step;

    public RiderMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SQLiteConnection callResult) {
        switch (step) {
            case 0:
                // IF NOT EXISTS lets this step run against a database where the table is already
                // present without failing.
                SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
                break;

            case 1:
                SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS `SupportScreenItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flow` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `iconTint` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                break;

            case 2:
                // SQLite's ADD COLUMN fails when the column already exists, so this step must not
                // run twice on one database.
                SQLite.execSQL(callResult, "ALTER TABLE `ZoneEntity` ADD COLUMN `parkingLimits` TEXT DEFAULT NULL");
                break;

            default:
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows get 0 here and `SHARING` below. These defaults must stay identical to the
                // ones checked in `RiderDatabaseOpenHelper`.
                SQLite.execSQL(callResult, "ALTER TABLE `ZoneEntity` ADD COLUMN `id2` INTEGER NOT NULL DEFAULT 0");
                SQLite.execSQL(callResult, "ALTER TABLE `ZoneEntity` ADD COLUMN `controlFlow` TEXT NOT NULL DEFAULT 'SHARING'");
                SQLite.execSQL(callResult, "ALTER TABLE `ZoneEntity` ADD COLUMN `timezoneInfo` TEXT DEFAULT NULL");
                SQLite.execSQL(callResult, "ALTER TABLE `ZoneEntity` ADD COLUMN `returnZoneIds` TEXT DEFAULT NULL");
                break;
        }
    }
}
