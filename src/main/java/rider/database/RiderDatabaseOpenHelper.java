package rider.database;

import tables.TableSchema;

import tables.ColumnSchema;

import opening.SchemaDelegate;

import validation.SchemaCheckResult;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import tormevan.rider.database.RiderAppDatabase_Impl;

import app.payment2.CollectFlowHelper;
import app.payment2.TableReader;
import app.payment2.SqlExecutor;

import connection.CallResult;

/**
 * Opens, creates and checks the version 6 schema. The first hash passed to super must equal the
 * identity_hash that createAllTables writes, so a schema change means updating both.
 */
public final class RiderDatabaseOpenHelper extends SchemaDelegate {
    public final RiderAppDatabase_Impl database;

    public RiderDatabaseOpenHelper(RiderAppDatabase_Impl database) {
        super(6, "950331d5b40bcb7eb712e3107e27b9d8", "4604c9505c9ce29dae7a0e7dd32dcbb0");
        this.database = database;
    }

    @Override
    public final void createAllTables(CallResult callResult) {
        SqlExecutor.execSql(callResult, "CREATE TABLE IF NOT EXISTS `Localization` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // A fresh install gets the full current ZoneEntity shape here, including the columns the
        // migrations add. Column types, NOT NULL flags and defaults must match the ZoneEntity
        // check in onValidateSchema, or validation fails.
        SqlExecutor.execSql(callResult, "CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` TEXT NOT NULL, `id2` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `areaSquareMeters` INTEGER NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, `parkingLimits` TEXT, `controlFlow` TEXT NOT NULL DEFAULT 'SHARING', `timezoneInfo` TEXT, `returnZoneIds` TEXT, PRIMARY KEY(`id`))");
        SqlExecutor.execSql(callResult, "CREATE TABLE IF NOT EXISTS `SupportScreenItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flow` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `iconTint` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // The master table keeps a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row when this runs again.
        SqlExecutor.execSql(callResult, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlExecutor.execSql(callResult, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '950331d5b40bcb7eb712e3107e27b9d8')");
    }

    @Override
    public final void dropAllTables(CallResult callResult) {
        // Only the entity tables are dropped. room_master_table stays, and its row is overwritten
        // the next time createAllTables runs.
        SqlExecutor.execSql(callResult, "DROP TABLE IF EXISTS `Localization`");
        SqlExecutor.execSql(callResult, "DROP TABLE IF EXISTS `ZoneEntity`");
        SqlExecutor.execSql(callResult, "DROP TABLE IF EXISTS `SupportScreenItemEntity`");
    }

    @Override
    public final void onCreate(CallResult callResult) {
        CollectFlowHelper.prepareConnection(callResult);
    }

    @Override
    public final void onOpen(CallResult callResult) {
        this.database.onDatabaseOpened(callResult);
    }

    @Override
    public final SchemaCheckResult onValidateSchema(CallResult callResult) {
        // Tables are checked in order: Localization, then ZoneEntity, then
        // SupportScreenItemEntity. The first mismatch returns failure with the expected and found
        // descriptions.
        LinkedHashMap localizationColumns = new LinkedHashMap(2);
        // The first argument is 1 only for the primary-key column. The last argument matches the
        // NOT NULL in the create statement.
        localizationColumns.put("key", new ColumnSchema(1, 1, "key", "TEXT", null, true));
        localizationColumns.put("value", new ColumnSchema(0, 1, "value", "TEXT", null, true));
        // No foreign keys or indices are expected, so both sets are empty and a table that has any
        // fails the check.
        TableSchema expectedLocalization = new TableSchema("Localization", localizationColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableSchema foundLocalization = TableReader.readTable(callResult, "Localization");
        if (!expectedLocalization.equals(foundLocalization)) {
            return new SchemaCheckResult(false, "Localization(tormevan.core.data.app.LocalizationItem).\n Expected:\n" + expectedLocalization + "\n Found:\n" + foundLocalization, 2);
        }

        LinkedHashMap zoneColumns = new LinkedHashMap();
        zoneColumns.put("id", new ColumnSchema(1, 1, "id", "TEXT", null, true));
        // The default is compared as SQL text, so "0" and "'SHARING'" (with its quotes) must match
        // the DEFAULT clauses exactly.
        zoneColumns.put("id2", new ColumnSchema(0, 1, "id2", "INTEGER", "0", true));
        zoneColumns.put("type", new ColumnSchema(0, 1, "type", "TEXT", null, true));
        zoneColumns.put("area", new ColumnSchema(0, 1, "area", "TEXT", null, true));
        zoneColumns.put("areaSquareMeters", new ColumnSchema(0, 1, "areaSquareMeters", "INTEGER", null, true));
        zoneColumns.put("color", new ColumnSchema(0, 1, "color", "TEXT", null, false));
        zoneColumns.put("priority", new ColumnSchema(0, 1, "priority", "INTEGER", null, true));
        zoneColumns.put("vehicleTypes", new ColumnSchema(0, 1, "vehicleTypes", "TEXT", null, true));
        zoneColumns.put("workHours", new ColumnSchema(0, 1, "workHours", "TEXT", null, true));
        zoneColumns.put("timezone", new ColumnSchema(0, 1, "timezone", "TEXT", null, true));
        zoneColumns.put("badge", new ColumnSchema(0, 1, "badge", "TEXT", null, false));
        zoneColumns.put("data", new ColumnSchema(0, 1, "data", "TEXT", null, false));
        zoneColumns.put("parkingLimits", new ColumnSchema(0, 1, "parkingLimits", "TEXT", null, false));
        zoneColumns.put("controlFlow", new ColumnSchema(0, 1, "controlFlow", "TEXT", "'SHARING'", true));
        zoneColumns.put("timezoneInfo", new ColumnSchema(0, 1, "timezoneInfo", "TEXT", null, false));
        zoneColumns.put("returnZoneIds", new ColumnSchema(0, 1, "returnZoneIds", "TEXT", null, false));
        TableSchema expectedZone = new TableSchema("ZoneEntity", zoneColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableSchema foundZone = TableReader.readTable(callResult, "ZoneEntity");
        if (!expectedZone.equals(foundZone)) {
            return new SchemaCheckResult(false, "ZoneEntity(tormevan.rider.database.zone.ZoneEntity).\n Expected:\n" + expectedZone + "\n Found:\n" + foundZone, 2);
        }

        LinkedHashMap supportColumns = new LinkedHashMap();
        supportColumns.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        supportColumns.put("flow", new ColumnSchema(0, 1, "flow", "TEXT", null, true));
        supportColumns.put("title", new ColumnSchema(0, 1, "title", "TEXT", null, true));
        supportColumns.put("icon", new ColumnSchema(0, 1, "icon", "TEXT", null, true));
        supportColumns.put("iconTint", new ColumnSchema(0, 1, "iconTint", "TEXT", null, true));
        supportColumns.put("type", new ColumnSchema(0, 1, "type", "TEXT", null, true));
        supportColumns.put("data", new ColumnSchema(0, 1, "data", "TEXT", null, false));
        supportColumns.put("language", new ColumnSchema(0, 1, "language", "TEXT", null, true));
        supportColumns.put("createdAt", new ColumnSchema(0, 1, "createdAt", "INTEGER", null, true));
        TableSchema expectedSupport = new TableSchema("SupportScreenItemEntity", supportColumns, new LinkedHashSet(0), new LinkedHashSet(0));
        TableSchema foundSupport = TableReader.readTable(callResult, "SupportScreenItemEntity");
        // A valid result is returned only after all three tables have matched.
        if (expectedSupport.equals(foundSupport)) {
            return new SchemaCheckResult(true, null, 2);
        }
        return new SchemaCheckResult(false, "SupportScreenItemEntity(tormevan.rider.database.support.SupportScreenItemEntity).\n Expected:\n" + expectedSupport + "\n Found:\n" + foundSupport, 2);
    }

    /**
     * No extra work is needed before or after migrations.
     */
    @Override
    public final void onPreMigrate() {
    }

    @Override
    public final void onPostMigrate() {
    }
}
