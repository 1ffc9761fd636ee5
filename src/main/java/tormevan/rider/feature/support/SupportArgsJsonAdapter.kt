/*
 * Reads and writes SupportArgs as a JSON object with controlFlow, vehicleName and subAccountId.
 * Fields are collected in any order, unknown names are skipped, and mask0 records which optional
 * fields appeared. The reflective default-argument constructor runs only when at least one
 * optional field was absent. The constructor is cached in a volatile field after its first lookup.
 */
package tormevan.rider.feature.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SupportArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SupportArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("controlFlow", "vehicleName", "subAccountId")

  private val controlFlowAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "controlFlow")

  private val vehicleNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "vehicleName")

  /**
   * javaObjectType yields Integer, so a JSON null can come back as a null Int.
   */
  private val subAccountIdAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "subAccountId")

  @Volatile
  private var canonicalConstructor: Constructor<SupportArgs>? = null

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(SupportArgs)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SupportArgs").append(')') }

  override fun fromJson(reader: JsonReader): SupportArgs {
    var controlFlow: String? = null
    var vehicleName: String? = null
    var subAccountId: Int? = null
    reader.beginObject()
    // Bit 1 marks vehicleName and bit 2 marks subAccountId, and 0xfffffff9 means both were read,
    // even if their values were null.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here, while a missing controlFlow is reported only after
          // endObject.
          controlFlow = controlFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
        }
        1 -> {
          vehicleName = vehicleNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subAccountId = subAccountIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor is enough.
    if (mask0 == 0xfffffff9.toInt()) {
      return SupportArgs(
        controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        vehicleName = vehicleName,
        subAccountId = subAccountId
      )
    } else {
      // For example, JSON holding only controlFlow leaves mask0 at -1, so this path runs and both
      // optional fields take their null defaults. The lookup signature is String, String, Integer,
      // then the int mask and the marker type.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SupportArgs> =
          this.canonicalConstructor ?: SupportArgs::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.canonicalConstructor = it }
      return localConstructor.newInstance(
        controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        vehicleName,
        subAccountId,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SupportArgs?) {
    if (value_ == null) {
      // Null roots are rejected, so callers must use nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All three names are written, and a null optional value is dropped unless the writer
    // serializes nulls.
    writer.beginObject()
    writer.name("controlFlow")
    controlFlowAdapter.toJson(writer, value_.controlFlow)
    writer.name("vehicleName")
    vehicleNameAdapter.toJson(writer, value_.vehicleName)
    writer.name("subAccountId")
    subAccountIdAdapter.toJson(writer, value_.subAccountId)
    writer.endObject()
  }
}
