/*
 * Converts ZoneEntity to and from a JSON object with sixteen named fields, using per-type Moshi
 * adapters fetched once when the adapter is built. fromJson accepts fields in any order, holds
 * them in nullable locals, and sets bits in an int mask to record which of the five defaulted
 * fields were read. After the object closes, it either calls the primary constructor directly or
 * calls Kotlin's synthetic default-argument constructor by reflection, so absent fields take their
 * declared defaults. That reflected constructor is looked up once and cached in a volatile field
 * shared by later calls. toJson writes all sixteen names in one fixed order.
 */
package tormevan.rider.database.zone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import java.lang.reflect.Constructor

public class ZoneEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneEntity>() {
  /**
   * selectName returns each name's index in this list, and fromJson uses that index as its branch
   * number, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "primaryKey", "id", "type", "area",
      "areaSquareMeters", "color", "priority",
      "vehicleTypes", "workHours", "timezone",
      "badge", "data", "parkingLimits", "controlFlow",
      "timezoneInfo", "returnZoneIds"
      )

  /**
   * Reused for primaryKey, type, timezone and controlFlow.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "primaryKey")

  /**
   * Reused for id, areaSquareMeters and priority.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  private val areaAdapter: JsonAdapter<Area> =
      moshi.adapter(Area::class.java, emptySet(), "area")

  /**
   * Reused for color, data and timezoneInfo.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  private val vehicleTypesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicleTypes")

  /**
   * Int::class.javaObjectType is needed because a generic type argument must be the boxed Integer;
   * a primitive int cannot appear inside List.
   */
  private val workHoursAdapter: JsonAdapter<List<List<Int>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(), "workHours")

  private val badgeAdapter: JsonAdapter<ZoneBadge> =
      moshi.adapter(ZoneBadge::class.java, emptySet(), "badge")

  private val parkingLimitsAdapter: JsonAdapter<List<ParkingLimit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParkingLimit::class.java), emptySet(),
      "parkingLimits")

  private val returnZoneIdsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "returnZoneIds")

  /**
   * Starts null and is filled by the first fromJson call that needs defaults; if two threads race,
   * both store an equal constructor.
   */
  @Volatile
  private var entityConstructor: Constructor<ZoneEntity>? = null

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(ZoneEntity)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ZoneEntity").append(')') }

  override fun fromJson(reader: JsonReader): ZoneEntity {
    var primaryKey: String? = null
    var id: Int? = null
    var type: String? = null
    var area: Area? = null
    var areaSquareMeters: Int? = null
    var color: String? = null
    var priority: Int? = null
    var vehicleTypes: List<String>? = null
    var workHours: List<List<Int>>? = null
    var timezone: String? = null
    var badge: ZoneBadge? = null
    var data: String? = null
    var parkingLimits: List<ParkingLimit>? = null
    var controlFlow: String? = null
    var timezoneInfo: String? = null
    var returnZoneIds: List<Int>? = null

    reader.beginObject()

    // All 32 bits start set, and bit i stands for constructor parameter i. Reading a field clears
    // its bit only for badge (10), data (11), parkingLimits (12), timezoneInfo (14) and
    // returnZoneIds (15).
    var mask: Int = -1
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws here at once; a field that is simply
          // absent is caught only after endObject, through missingProperty.
          primaryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryKey",
              "primaryKey", reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        3 -> {
          area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area",
              reader)
        }
        4 -> {
          areaSquareMeters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "areaSquareMeters", "areaSquareMeters", reader)
        }
        5 -> {
          // color clears no mask bit, so an absent color and a null color both end up as null.
          color = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        }
        7 -> {
          vehicleTypes = vehicleTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleTypes",
              "vehicleTypes", reader)
        }
        8 -> {
          workHours = workHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workHours",
              "workHours", reader)
        }
        9 -> {
          timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        }
        10 -> {
          badge = badgeAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null reaches the
          // constructor instead of the default.
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          parkingLimits = parkingLimitsAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "controlFlow", "controlFlow", reader)
        }
        14 -> {
          timezoneInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          returnZoneIds = returnZoneIdsAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
      }
    }

    // After the object closes, mask equals 0xffff23ff only when bits 10, 11, 12, 14 and 15 are all
    // clear: 0xffffffff minus 0xdc00.
    reader.endObject()
    // Every property with a default value was present, so the primary constructor is enough.
    if (mask == 0xffff23ff.toInt()) {
      // Every field comes straight from the JSON, so no reflection is needed; required fields that
      // never appeared still throw missingProperty.
      @Suppress("UNCHECKED_CAST")
      return ZoneEntity(
        primaryKey = primaryKey ?: throw Util.missingProperty("primaryKey", "primaryKey", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        area = area ?: throw Util.missingProperty("area", "area", reader),
        areaSquareMeters = areaSquareMeters ?: throw Util.missingProperty("areaSquareMeters", "areaSquareMeters",
            reader),
        color = color,
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        vehicleTypes = vehicleTypes ?: throw Util.missingProperty("vehicleTypes", "vehicleTypes", reader),
        workHours = workHours ?: throw Util.missingProperty("workHours", "workHours", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        badge = badge,
        data = data,
        parkingLimits = parkingLimits,
        controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        timezoneInfo = timezoneInfo,
        returnZoneIds = returnZoneIds
      )
    } else {
      // For example, JSON that has badge and data but none of the other three defaulted fields
      // gives mask 0xfffff3ff. Bits 12, 14 and 15 stay set, so parkingLimits, timezoneInfo and
      // returnZoneIds take their defaults. Bits of parameters without defaults are set too, but
      // Kotlin's synthetic constructor reads only the bits of parameters that declare defaults.
      val localConstructor: Constructor<ZoneEntity> = this.entityConstructor ?:
          ZoneEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Area::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, String::class.java, ZoneBadge::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter types must match ZoneEntity's declaration exactly, followed by the int
            // mask and the marker type, or getDeclaredConstructor throws NoSuchMethodException.
            this.entityConstructor = it }
      // The arguments follow parameter order, and the mask and a null marker fill the last two
      // slots.
      return localConstructor.newInstance(
        primaryKey ?: throw Util.missingProperty("primaryKey", "primaryKey", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        area ?: throw Util.missingProperty("area", "area", reader),
        areaSquareMeters ?: throw Util.missingProperty("areaSquareMeters", "areaSquareMeters", reader),
        color,
        priority ?: throw Util.missingProperty("priority", "priority", reader),
        vehicleTypes ?: throw Util.missingProperty("vehicleTypes", "vehicleTypes", reader),
        workHours ?: throw Util.missingProperty("workHours", "workHours", reader),
        timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        badge,
        data,
        parkingLimits,
        controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        timezoneInfo,
        returnZoneIds,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZoneEntity?) {
    if (value_ == null) {
      // A null root value is rejected; callers that need nulls must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null values are still passed to their adapters, and Moshi's writer drops the name/null pair
    // unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("primaryKey")
    stringAdapter.toJson(writer, value_.primaryKey)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("area")
    areaAdapter.toJson(writer, value_.area)
    writer.name("areaSquareMeters")
    intAdapter.toJson(writer, value_.areaSquareMeters)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("vehicleTypes")
    vehicleTypesAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("workHours")
    workHoursAdapter.toJson(writer, value_.workHours)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("parkingLimits")
    parkingLimitsAdapter.toJson(writer, value_.parkingLimits)
    writer.name("controlFlow")
    stringAdapter.toJson(writer, value_.controlFlow)
    writer.name("timezoneInfo")
    nullableStringAdapter.toJson(writer, value_.timezoneInfo)
    writer.name("returnZoneIds")
    returnZoneIdsAdapter.toJson(writer, value_.returnZoneIds)
    writer.endObject()
  }
}
