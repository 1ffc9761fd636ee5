/*
 * Reads and writes SupportArgs as a JSON object with the keys controlFlow and vehicleName. Reading
 * requires a non-null controlFlow. It also records in a bit mask whether vehicleName appeared, so
 * that the Kotlin default applies when the key is absent.
 */
package tormevan.app.ui.screens.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SupportArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("controlFlow", "vehicleName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "controlFlow")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vehicleName")

    /**
     * Holds the defaults constructor, which is found by reflection on the first read that lacks
     * vehicleName and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<SupportArgs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SupportArgs"})"

    override fun fromJson(reader: JsonReader): SupportArgs {
        reader.beginObject()
        var controlFlow: String? = null
        var vehicleName: String? = null
        // Reading vehicleName clears bit 1, which gives 0xfffffffd, or -3.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A controlFlow that is present but null fails here, while an absent controlFlow
                // fails after the loop.
                0 -> controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "controlFlow",
                    "controlFlow", reader
                )

                1 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"controlFlow":"a","vehicleName":null} leaves the mask at -3 and uses the
        // plain constructor, while {"controlFlow":"a"} leaves it at -1, so the defaults
        // constructor fills in vehicleName.
        if (mask0 == 0xfffffffd.toInt()) {
            return SupportArgs(controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader), vehicleName = vehicleName)
        } else {
            // Optional properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<SupportArgs> = this.constructorRef
                ?: SupportArgs::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells this constructor which parameters take their defaults, and the last
            // argument fills its marker slot.
            return localConstructor.newInstance(
                controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
                vehicleName,
                mask0,
                null
            )
        }
    }

    /**
     * vehicleName is written even when it is null, and the writer's null setting decides whether
     * it appears.
     */
    override fun toJson(writer: JsonWriter, value_: SupportArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value_.controlFlow)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.endObject()
    }
}
