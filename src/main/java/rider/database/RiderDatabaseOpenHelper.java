/*
 * Room open delegate for schema version 6 with three tables: `Localization`, `ZoneEntity` and
 * `SupportScreenItemEntity`. On a fresh database Room calls `createAllTables`, which also records
 * the identity hash in `room_master_table`. After opening or migrating, `onValidateSchema`
 * compares each live table against the expected columns, and `onOpen` forwards the connection to
 * the database object. The version, the hash and the three table definitions must change together.
 */
package rider.database;

import androidx.room.util.TableInfo;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLite;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import tormevan.rider.database.RiderAppDatabase_Impl;


import androidx.sqlite.SQLiteConnection;

public final class RiderDatabaseOpenHelper extends RoomOpenDelegate {
    public final RiderAppDatabase_Impl database;

    public RiderDatabaseOpenHelper(RiderAppDatabase_Impl database) {
        // Arguments are the schema version, the identity hash and the legacy hash. The identity
        // hash must equal the literal written into `room_master_table` at creation.
        super(6, "950331d5b40bcb7eb712e3107e27b9d8", "464f77bb5afc3ac633e8a557d857779a");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection callResult) {
        SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS `Localization` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` TEXT NOT NULL, `id2` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `areaSquareMeters` INTEGER NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, `parkingLimits` TEXT, `controlFlow` TEXT NOT NULL DEFAULT 'SHARING', `timezoneInfo` TEXT, `returnZoneIds` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS `SupportScreenItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flow` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `iconTint` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // Room reads the row with fixed id 42 on open to check that the stored hash matches this
        // delegate's hash.
        SQLite.execSQL(callResult, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(callResult, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '950331d5b40bcb7eb712e3107e27b9d8')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection callResult) {
        // Only the entity tables are dropped, so `room_master_table` survives and is overwritten
        // by the next create.
        SQLite.execSQL(callResult, "DROP TABLE IF EXISTS `Localization`");
        SQLite.execSQL(callResult, "DROP TABLE IF EXISTS `ZoneEntity`");
        SQLite.execSQL(callResult, "DROP TABLE IF EXISTS `SupportScreenItemEntity`");
    }

    @Override
    public final void onCreate(SQLiteConnection callResult) {
        DBUtil.dropFtsSyncTriggers(callResult);
    }

    @Override
    public final void onOpen(SQLiteConnection callResult) {
        // The database object receives the open connection for its own open-time setup.
        this.database.onDatabaseOpened(callResult);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection callResult) {
        // `TableInfo.Column` arguments are name, SQL type, not-null, position in the primary key
        // (0 when outside it), default expression and creation source. For example, `key` has
        // position 1 because it is the sole primary-key column.
        LinkedHashMap localizationColumns = new LinkedHashMap(2);
        localizationColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        localizationColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        // The two empty sets declare no foreign keys and no indices for this table.
        TableInfo expectedLocalization = new TableInfo("Localization", localizationColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableInfo foundLocalization = TableInfo.read(callResult, "Localization");
        // Validation stops at the first mismatch. The message carries both expected and found
        // definitions, and later tables go unchecked.
        if (!expectedLocalization.equals(foundLocalization)) {
            return new RoomOpenDelegate.ValidationResult(false, "Localization(tormevan.core.data.app.LocalizationItem).\n Expected:\n" + expectedLocalization + "\n Found:\n" + foundLocalization);
        }

        LinkedHashMap zoneColumns = new LinkedHashMap();
        zoneColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Default expressions are compared as SQL text, so "0" here must match `DEFAULT 0` in the
        // create statement and in the migration.
        zoneColumns.put("id2", new TableInfo.Column("id2", "INTEGER", true, 0, "0", 1));
        zoneColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        zoneColumns.put("area", new TableInfo.Column("area", "TEXT", true, 0, null, 1));
        zoneColumns.put("areaSquareMeters", new TableInfo.Column("areaSquareMeters", "INTEGER", true, 0, null, 1));
        zoneColumns.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        zoneColumns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        zoneColumns.put("vehicleTypes", new TableInfo.Column("vehicleTypes", "TEXT", true, 0, null, 1));
        zoneColumns.put("workHours", new TableInfo.Column("workHours", "TEXT", true, 0, null, 1));
        zoneColumns.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        zoneColumns.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, 1));
        zoneColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        zoneColumns.put("parkingLimits", new TableInfo.Column("parkingLimits", "TEXT", false, 0, null, 1));
        // The quotes are part of the default expression, matching `DEFAULT 'SHARING'` exactly;
        // writing SHARING without quotes would fail validation.
        zoneColumns.put("controlFlow", new TableInfo.Column("controlFlow", "TEXT", true, 0, "'SHARING'", 1));
        zoneColumns.put("timezoneInfo", new TableInfo.Column("timezoneInfo", "TEXT", false, 0, null, 1));
        zoneColumns.put("returnZoneIds", new TableInfo.Column("returnZoneIds", "TEXT", false, 0, null, 1));
        TableInfo expectedZone = new TableInfo("ZoneEntity", zoneColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableInfo foundZone = TableInfo.read(callResult, "ZoneEntity");
        if (!expectedZone.equals(foundZone)) {
            return new RoomOpenDelegate.ValidationResult(false, "ZoneEntity(tormevan.rider.database.zone.ZoneEntity).\n Expected:\n" + expectedZone + "\n Found:\n" + foundZone);
        }

        LinkedHashMap supportColumns = new LinkedHashMap();
        // For `SupportScreenItemEntity`, `id` is primary-key position 1, and the AUTOINCREMENT in
        // the create statement is not recorded among the columns.
        supportColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        supportColumns.put("flow", new TableInfo.Column("flow", "TEXT", true, 0, null, 1));
        supportColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        supportColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        supportColumns.put("iconTint", new TableInfo.Column("iconTint", "TEXT", true, 0, null, 1));
        supportColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        supportColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        supportColumns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        supportColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        TableInfo expectedSupport = new TableInfo("SupportScreenItemEntity", supportColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableInfo foundSupport = TableInfo.read(callResult, "SupportScreenItemEntity");
        // Success is returned only after all three tables have matched, with a null message.
        if (expectedSupport.equals(foundSupport)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        return new RoomOpenDelegate.ValidationResult(false, "SupportScreenItemEntity(tormevan.rider.database.support.SupportScreenItemEntity).\n Expected:\n" + expectedSupport + "\n Found:\n" + foundSupport);
    }

    /**
     * No work is needed before or after Room runs migrations.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection callResult) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection callResult) {
    }
}
