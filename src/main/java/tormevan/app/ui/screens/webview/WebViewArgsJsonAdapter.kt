/*
 * Converts WebViewArgs to and from a JSON object with link and title members; link is required and
 * non-null, title may be null or absent, and other members are skipped.
 */
package tormevan.app.ui.screens.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** Moshi's adapter for WebViewArgs, as its code generator writes one: the link is required, the title may be absent. */
class WebViewArgsJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link", "title")
    /**
     * Both adapters read plain strings and differ only in their declared nullability, which
     * decides whether a JSON null is refused or kept.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(WebViewArgs)"

    override fun fromJson(reader: JsonReader): WebViewArgs {
        var link: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A link given as JSON null throws here; a missing link throws only after the
                // object has ended.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent title is passed as null, which matches the constructor's default.
        return WebViewArgs(link ?: throw Util.missingProperty("link", "link", reader), title)
    }

    /**
     * Writes link, then title; a null title goes through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewArgs?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
