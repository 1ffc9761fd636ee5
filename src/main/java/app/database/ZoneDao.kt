/*
 * Stores map zones in Room's ZoneEntity table using hand-written SQL on SQLite connections. save
 * and clear run as write transactions, zones reads rows one by one, and observeZones hands its
 * query to Room's flow. insert and read mirror each other column by column: the Moshi adapters
 * below turn the zone's nested values into JSON text and back. The table's id column holds the
 * zone's primaryKey string, while the zone's numeric id goes to id2.
 */
package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.Flow
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ParkingLimit
import tormevan.rider.database.zone.ZoneEntity
import zonestore.ZonesQuery

/**
 * The DAO of the `ZoneEntity` table of the rider database. The area, badge and list columns hold
 * JSON. Saving a zone whose primary key is stored already replaces it.
 */
class ZoneDao(@JvmField val database: RoomDatabase) {
    /**
     * The Kotlin reflection factory is added last, so Moshi's built-in adapters take precedence
     * and the model classes are handled by reflection.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val areaJson = moshi.adapter(Area::class.java)
    private val badgeJson = moshi.adapter(ZoneBadge::class.java)
    private val stringsJson: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    /**
     * The boxed Integer is used because a type argument cannot be a primitive class.
     */
    private val intsJson: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))
    private val hoursJson: JsonAdapter<List<List<Int>>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType))
    )
    private val limitsJson: JsonAdapter<List<ParkingLimit>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParkingLimit::class.java))

    /** Every stored zone, by priority then primary key; emits again whenever the table changes. */
    fun observeZones(): Flow<List<ZoneEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("ZoneEntity"), ZonesQuery(this, 0))

    /** Every stored zone (flow null), or those of one flow ("SHARING", "RENTAL"). */
    fun zones(flow: String?): List<ZoneEntity> = performBlocking(database, true, false) { connection ->
        val sql = "SELECT * FROM `ZoneEntity`" + (if (flow == null) "" else " WHERE `controlFlow` = ?") +
            " ORDER BY `priority`, `id`"
        // use closes the prepared statement even if reading a row throws. The flow value is bound
        // only when the WHERE clause has its placeholder.
        connection.prepare(sql).use { statement ->
            if (flow != null) statement.bindText(1, flow)
            // step returns true while a row is available, so each row becomes one ZoneEntity, in
            // the ORDER BY order.
            buildList { while (statement.step()) add(read(statement)) }
        }
    }

    suspend fun save(zones: List<ZoneEntity>) {
        // The flags request a writable connection inside a transaction, so the whole list is
        // stored within one transaction.
        performSuspending(database, false, true) { connection -> zones.forEach { insert(connection, it) } }
    }

    suspend fun clear() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM `ZoneEntity`").use { it.step() }
        }
    }

    private fun insert(connection: SQLiteConnection, zone: ZoneEntity) {
        // INSERT OR REPLACE overwrites any row whose id (the zone's primaryKey) already exists.
        // The sixteen placeholders are bound by position, so the column list and the bind indexes
        // below must stay in the same order.
        connection.prepare(
            "INSERT OR REPLACE INTO `ZoneEntity` (`id`,`id2`,`type`,`area`,`areaSquareMeters`,`color`,`priority`," +
                "`vehicleTypes`,`workHours`,`timezone`,`badge`,`data`,`parkingLimits`,`controlFlow`,`timezoneInfo`," +
                "`returnZoneIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        ).use { s ->
            s.bindText(1, zone.primaryKey)
            // Integer fields are stored as longs, SQLite's integer bind, and read narrows them
            // back with toInt.
            s.bindLong(2, zone.id.toLong())
            s.bindText(3, zone.type)
            s.bindText(4, areaJson.toJson(zone.area))
            s.bindLong(5, zone.areaSquareMeters.toLong())
            s.bindTextOrNull(6, zone.color)
            s.bindLong(7, zone.priority.toLong())
            s.bindText(8, stringsJson.toJson(zone.vehicleTypes))
            s.bindText(9, hoursJson.toJson(zone.workHours))
            s.bindText(10, zone.timezone)
            // Nullable nested values are serialized only when present, so a missing badge, limit
            // list or return list is stored as SQL NULL.
            s.bindTextOrNull(11, zone.badge?.let(badgeJson::toJson))
            s.bindTextOrNull(12, zone.data)
            s.bindTextOrNull(13, zone.parkingLimits?.let(limitsJson::toJson))
            s.bindText(14, zone.controlFlow)
            s.bindTextOrNull(15, zone.timezoneInfo)
            s.bindTextOrNull(16, zone.returnZoneIds?.let(intsJson::toJson))
            s.step()
        }
    }

    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindText(index, value)

    /**
     * Columns are looked up by name in the result, so reading does not depend on the table's
     * column order.
     */
    private fun SQLiteStatement.textOrNull(column: String): String? {
        val index = getColumnNames().indexOf(column)
        return if (isNull(index)) null else getText(index)
    }

    private fun SQLiteStatement.text(column: String): String = getText(getColumnNames().indexOf(column))

    /**
     * Rebuilds a zone from the current row as the reverse of insert: id becomes primaryKey and id2
     * becomes the numeric id. A JSON null in vehicleTypes or workHours reads back as an empty
     * list.
     */
    private fun read(s: SQLiteStatement) = ZoneEntity(
        primaryKey = s.text("id"),
        id = s.getLong(s.getColumnNames().indexOf("id2")).toInt(),
        type = s.text("type"),
        area = areaJson.fromJson(s.text("area"))!!,
        areaSquareMeters = s.getLong(s.getColumnNames().indexOf("areaSquareMeters")).toInt(),
        color = s.textOrNull("color"),
        priority = s.getLong(s.getColumnNames().indexOf("priority")).toInt(),
        vehicleTypes = stringsJson.fromJson(s.text("vehicleTypes")).orEmpty(),
        workHours = hoursJson.fromJson(s.text("workHours")).orEmpty(),
        timezone = s.text("timezone"),
        badge = s.textOrNull("badge")?.let(badgeJson::fromJson),
        data = s.textOrNull("data"),
        parkingLimits = s.textOrNull("parkingLimits")?.let(limitsJson::fromJson),
        controlFlow = s.text("controlFlow"),
        timezoneInfo = s.textOrNull("timezoneInfo"),
        returnZoneIds = s.textOrNull("returnZoneIds")?.let(intsJson::fromJson),
    )
}
