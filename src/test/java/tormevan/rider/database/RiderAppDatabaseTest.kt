/*
 * Builds RiderAppDatabase the way the app does, with the same builder, migrations and destructive
 * fallback. It tests two things: that the localization DAO replaces rows by key, and that a
 * hand-made version 2 file migrates to version 6 while keeping its data. query runs raw SQL in a
 * read-only blocking call and returns the first column of every row as text. close() releases
 * whatever open() built last.
 */
package tormevan.rider.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.protobuf.q0_2
import androidx.room.util.performBlocking
import org.robolectric.RuntimeEnvironment
import codec.ArgumentDecoder
import codec.DecoderConfig
import migrations.HistoryMigration
import migrations.PaymentMigration
import migrations.ProfileMigration
import migrations.RideMigration
import migrations.SchemaMigration
import migrations.SettingsMigration
import migrations.VehicleMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.core.data.app.LocalizationItem

@RunWith(RobolectricTestRunner::class)
class RiderAppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds the last database from open() so that close() still releases it when an assertion
     * fails.
     */
    private var db: RiderAppDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    /** Builds the database as the app's container does (case 16 of DependencyFactory). */
    private fun open(): RiderAppDatabase {
        val decoder = ArgumentDecoder(DecoderConfig(0))
        val builder = q0_2.a(context, RiderAppDatabase::class.java, "localstore.db")
        // Lets the blocking reads and writes run on the test thread.
        builder.builder.allowMainThreadQueries()
        builder.migrationRequired = false
        builder.destructiveFallback = true
        // The version 2 to 6 path in the second test depends on these migrations being registered.
        // SchemaMigration takes an int rather than the decoder.
        builder.addMigration(RideMigration(decoder)).addMigration(PaymentMigration(decoder))
            .addMigration(VehicleMigration(decoder)).addMigration(ProfileMigration(decoder))
            .addMigration(SettingsMigration(decoder)).addMigration(SchemaMigration(0))
            .addMigration(HistoryMigration(decoder))
        return builder.build().also { db = it }
    }

    private fun query(db: RiderAppDatabase, sql: String, vararg args: String): List<String> =
        performBlocking(db, true, false) { connection ->
            connection.prepare(sql).use { stmt ->
                args.forEachIndexed { i, arg -> stmt.bindText(i + 1, arg) }
                buildList { while (stmt.step()) add(stmt.getText(0)) }
            }
        }

    @Test
    fun localizationDaoWritesAndReadsBackReplacingByKey() {
        val db = open()
        val dao = db.cacheDao()
        performBlocking(db, false, true) { connection ->
            dao.adapter.insert(connection, listOf(LocalizationItem("hello", "Hallo"), LocalizationItem("bye", "Tschüss")))
            // The second "hello" row must replace the first. The check below expects only "Servus"
            // and two keys in total, not a conflict error or a duplicate.
            dao.adapter.insert(connection, LocalizationItem("hello", "Servus"))
        }
        assertEquals(listOf("Servus"), query(db, "SELECT `value` FROM `Localization` WHERE `key` = ?", "hello"))
        // Ordered by key, so "bye" comes before "hello".
        assertEquals(listOf("bye", "hello"), query(db, "SELECT `key` FROM `Localization` ORDER BY `key`"))
    }

    @Test
    fun version2DatabaseMigratesToTheCurrentSchemaKeepingItsTexts() {
        // Uses the same file name as open(), so Room opens this pre-made file. The parent folder
        // is created first because openOrCreateDatabase does not create missing directories.
        val file = context.getDatabasePath("localstore.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `Localization` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
            old.execSQL("INSERT INTO `Localization` VALUES (?, ?)", arrayOf("hello", "Hallo"))
            old.execSQL("CREATE TABLE `ZoneEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, PRIMARY KEY(`id`))")
            // Sets user_version to 2, the version from which the migrations start.
            old.version = 2
        }
        // Opening validates every table against version 6: a step that leaves a column out fails here.
        val db = open()
        assertEquals(listOf("Hallo"), query(db, "SELECT `value` FROM `Localization` WHERE `key` = ?", "hello"))
        performBlocking(db, false, true) { connection ->
            connection.prepare("INSERT INTO `ZoneEntity` (`id`, `type`, `area`, `areaSquareMeters`, `priority`, `vehicleTypes`, `workHours`, `timezone`) VALUES (?, ?, ?, ?, ?, ?, ?, ?)").use { stmt ->
                listOf("z1", "ParkZone", "{}", "5", "1", "[]", "[]", "UTC").forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
                stmt.step()
            }
        }
        // controlFlow was never given, so "SHARING" comes from the column's default after
        // migration.
        assertEquals(listOf("SHARING"), query(db, "SELECT `controlFlow` FROM `ZoneEntity` WHERE `id` = ?", "z1"))
        assertEquals(listOf("6"), query(db, "PRAGMA user_version"))
    }
}
