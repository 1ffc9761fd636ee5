package migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import codec.ArgumentDecoder
import rider.database.RiderMigration

/*
 * The version steps of the rider database (localstore.db) up to version 6:
 * 1 Localization; 2 adds ZoneEntity; 3 ZoneEntity.areaSquareMeters; 4 SupportScreenItemEntity;
 * 5 ZoneEntity.parkingLimits; 6 ZoneEntity.id2, controlFlow, timezoneInfo and returnZoneIds.
 * Room takes the longest step that starts at the current version, so SettingsMigration and
 * HistoryMigration take two steps at once. The DI hands the app's JSON decoder to the steps; none
 * of their SQL reads JSON.
 */

/** Runs the given steps of [RiderMigration] in order. */
open class StepMigration(start: Int, end: Int, private vararg val steps: Int) : Migration(start, end) {
    override fun migrate(connection: SQLiteConnection) {
        for (step in steps) RiderMigration(startVersion, endVersion, step).migrate(connection)
    }
}

/**
 * areaSquareMeters has no default, which SQLite's ADD COLUMN refuses on a NOT NULL column: the
 * zone table, a copy of what the server sends, is made anew and filled by the next zones fetch.
 */
open class ZoneAreaMigration(start: Int) : Migration(start, 3) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ZoneEntity`")
        connection.execSQL("CREATE TABLE `ZoneEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `areaSquareMeters` INTEGER NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, PRIMARY KEY(`id`))")
    }
}

class SchemaMigration(step: Int) : StepMigration(1, 2, step)

class ProfileMigration(decoder: ArgumentDecoder) : ZoneAreaMigration(2)

class SettingsMigration(decoder: ArgumentDecoder) : ZoneAreaMigration(1)

class RideMigration(decoder: ArgumentDecoder) : StepMigration(3, 4, 1)

class PaymentMigration(decoder: ArgumentDecoder) : StepMigration(4, 5, 2)

class HistoryMigration(decoder: ArgumentDecoder) : StepMigration(3, 5, 1, 2)

class VehicleMigration(decoder: ArgumentDecoder) : StepMigration(5, 6, 3)
