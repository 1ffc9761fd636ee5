/*
 * Converts ApiErrorDialogArgs to and from JSON with Moshi. fromJson matches each name against one
 * options table, keeps each value in a local, and clears one bit of a mask per field seen. If all
 * eleven fields were present it calls the primary constructor; otherwise it calls the
 * default-argument constructor with the mask, so missing fields take the data class defaults.
 * toJson writes all eleven names in declaration order; whether null values appear depends on the
 * writer's serializeNulls setting.
 */
package tormevan.core.ui.screens.apierror

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import tormevan.core.data.DialogIcon

class ApiErrorDialogArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorDialogArgs>() {

    /**
     * Index order here must match the when branches 0 to 10 and the mask bits; reordering names
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("message", "messageLocalizationKey", "icon", "title", "titleLocalizationKey", "buttonText", "buttonLocalizationKey", "resultCode", "dismissible", "negativeButtonLocalizationKey", "fallbackToDefaultIcon")

    /**
     * One adapter serves all eight String fields, although it is looked up under the first field's
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val dialogIconAdapter: JsonAdapter<DialogIcon?> = moshi.adapter(
        DialogIcon::class.java,
        emptySet(),
        "icon"
    )

    /**
     * Shared by dismissible and fallbackToDefaultIcon.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dismissible")

    /**
     * Caches the reflective constructor; Volatile makes a stored value visible across threads, and
     * two threads racing may both look up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ApiErrorDialogArgs>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiErrorDialogArgs)"
    }

    override fun fromJson(reader: JsonReader): ApiErrorDialogArgs {
        // All bits start set; branch i clears bit i, so a set bit among the low eleven marks a
        // field absent from the JSON.
        var mask = -1
        var message: String? = null
        var messageLocalizationKey: String? = null
        var icon: DialogIcon? = null
        var title: String? = null
        var titleLocalizationKey: String? = null
        var buttonText: String? = null
        var buttonLocalizationKey: String? = null
        var resultCode: String? = null
        // These false starting values are placeholders: when the field is absent its bit stays set
        // and the default-argument constructor uses the declared default instead, e.g. missing
        // fallbackToDefaultIcon leaves bit 10 (0x400) set and yields true.
        var dismissible: Boolean? = false
        var negativeButtonLocalizationKey: String? = null
        var fallbackToDefaultIcon: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit.
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    messageLocalizationKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = dialogIconAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    titleLocalizationKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    buttonLocalizationKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // Unlike the String fields, a JSON null here throws instead of falling back to
                    // the default.
                    dismissible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dismissible", "dismissible", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    negativeButtonLocalizationKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    fallbackToDefaultIcon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fallbackToDefaultIcon", "fallbackToDefaultIcon", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 is the starting mask with its lowest eleven bits cleared, reached only when
        // every field appeared; if just message was missing the mask would be 0xfffff801 and the
        // else branch runs.
        return if (mask == 0xfffff800.toInt()) {
            ApiErrorDialogArgs(
                message,
                messageLocalizationKey,
                icon,
                title,
                titleLocalizationKey,
                buttonText,
                buttonLocalizationKey,
                resultCode,
                dismissible!!,
                negativeButtonLocalizationKey,
                fallbackToDefaultIcon!!,
            )
        } else {
            // Matches the default-argument constructor's signature: the eleven field types, then
            // the Int mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ApiErrorDialogArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java, DialogIcon::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                message,
                messageLocalizationKey,
                icon,
                title,
                titleLocalizationKey,
                buttonText,
                buttonLocalizationKey,
                resultCode,
                dismissible as Boolean,
                negativeButtonLocalizationKey,
                fallbackToDefaultIcon as Boolean,
                mask,
                null,
            )
        }
    }

    /**
     * A null top-level value is rejected here; the message points to nullSafe for callers that
     * need nulls written.
     */
    override fun toJson(writer: JsonWriter, value_: ApiErrorDialogArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as the options table.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("messageLocalizationKey")
        stringAdapter.toJson(writer, value_.messageLocalizationKey)
        writer.name("icon")
        dialogIconAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleLocalizationKey")
        stringAdapter.toJson(writer, value_.titleLocalizationKey)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("buttonLocalizationKey")
        stringAdapter.toJson(writer, value_.buttonLocalizationKey)
        writer.name("resultCode")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("dismissible")
        booleanAdapter.toJson(writer, value_.dismissible)
        writer.name("negativeButtonLocalizationKey")
        stringAdapter.toJson(writer, value_.negativeButtonLocalizationKey)
        writer.name("fallbackToDefaultIcon")
        booleanAdapter.toJson(writer, value_.fallbackToDefaultIcon)
        writer.endObject()
    }
}
