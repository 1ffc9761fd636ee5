/*
 * Supplies Moshi with adapters for dialog icons. The base icon type goes through a subtype factory
 * keyed on the icon's type label, and each icon kind nested in DialogIcon is read by Kotlin
 * reflection. Every other type gets null, so Moshi tries its next factory.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import polymorphic.SubtypeAdapterFactory
import tormevan.core.data.DialogIcon
import java.lang.reflect.Type

/**
 * The dialogs' JSON adapters: a dialog icon is read by its "type" (RES, URL or EMOJI; any other
 * gives UnknownDialogIcon), each kind by its Kotlin properties.
 */
object JsonAdapters : JsonAdapter.Factory {
    /**
     * Used for unrecognised labels: skipping the value keeps the reader in step with the rest of
     * the document, and writing such an icon gives JSON null.
     */
    private val unknownIcon = object : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any {
            reader.skipValue()
            return DialogIcon.UnknownDialogIcon
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.nullValue()
        }
    }

    private val icons = SubtypeAdapterFactory(DialogIcon::class.java, emptyList<String>(), emptyList<Class<*>>(), unknownIcon)
        .withSubtype(DialogIcon.ResDialogIcon::class.java, "RES")
        .withSubtype(DialogIcon.UrlDialogIcon::class.java, "URL")
        .withSubtype(DialogIcon.EmojiDialogIcon::class.java, "EMOJI")

    private val kinds = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        icons.create(type, annotations, moshi)
            ?: if (Types.getRawType(type).enclosingClass == DialogIcon::class.java) kinds.create(type, annotations.toMutableSet(), moshi) else null
}
