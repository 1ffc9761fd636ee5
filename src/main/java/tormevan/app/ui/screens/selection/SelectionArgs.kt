/*
 * Holds the selection dialog's arguments and reads and writes them by hand as JSON: an object with
 * an optional title and an items array of key/value objects. fromJson walks the nested objects
 * with nextName, so members may come in any order and unknown ones are skipped at each level.
 */
package tormevan.app.ui.screens.selection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The selection dialog's title and the items to choose from. */
@JsonClass(generateAdapter = true)
data class SelectionArgs(val title: String?, val items: List<SelectionItem>)

/** One choice: [key] goes back to the caller, [value] is shown. */
data class SelectionItem(val key: String, val value: String)

/** Moshi's adapter for [SelectionArgs] (found by its @JsonClass). */
class SelectionArgsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionArgs>() {
    override fun fromJson(reader: JsonReader): SelectionArgs {
        var title: String? = null
        // Stays empty when the object has no items member.
        val items = ArrayList<SelectionItem>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "title" -> title = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                "items" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // An item lacking key or value keeps an empty string for it instead of
                        // failing.
                        var key = ""
                        var value = ""
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "key" -> key = reader.nextString()
                                "value" -> value = reader.nextString()
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // Each inner object becomes one item in array order, so duplicate entries
                        // are kept.
                        items.add(SelectionItem(key, value))
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return SelectionArgs(title, items)
    }

    /**
     * Writes the title, then the items in list order; a null value throws a NullPointerException
     * from the non-null assertion.
     */
    override fun toJson(writer: JsonWriter, value: SelectionArgs?) {
        writer.beginObject().name("title").value(value!!.title).name("items").beginArray()
        value.items.forEach { writer.beginObject().name("key").value(it.key).name("value").value(it.value).endObject() }
        writer.endArray().endObject()
    }
}
