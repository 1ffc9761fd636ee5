/*
 * Reads and writes TypeData as a JSON object for Moshi. Reading matches names against a prebuilt
 * options table and skips unknown names. It also records in a bit mask which of the four fields
 * appeared. The mask then picks between the plain constructor and the default-argument
 * constructor, which is found by reflection and cached. Writing emits all four names in a fixed
 * order.
 */
package tormevan.app.database.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TypeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypeData>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order, and the when branches in
     * fromJson rely on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "url", "email", "phone")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    var constructorCache: Constructor<TypeData>? = null

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(TypeData)") }

    override fun fromJson(reader: JsonReader): TypeData {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var email: String? = null
        var phone: String? = null
        // Starts with every bit set, and reading field n clears bit n, so a bit still set means
        // the field was absent and its default applies.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all four low bits are cleared: -1 with bits 1, 2, 4 and 8 removed
        // is -16. For example, reading only title and url leaves -4, so the default-argument path
        // below is taken.
        if (mask == -16) {
            return TypeData(
                title = title,
                url = url,
                email = email,
                phone = phone
            )
        }
        val localConstructor: Constructor<TypeData>? = constructorCache
        // The constructor is looked up on first need and then stored, and concurrent first calls
        // may each perform the lookup.
        val constructor: Constructor<TypeData> = localConstructor ?: TypeData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
        return constructor.newInstance(
            title,
            url,
            email,
            phone,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TypeData?) {
        // Nulls must be handled by wrapping this adapter, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
