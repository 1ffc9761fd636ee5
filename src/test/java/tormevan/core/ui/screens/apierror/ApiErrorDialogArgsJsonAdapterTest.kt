/*
 * Checks the Moshi adapter for ApiErrorDialogArgs, with a substitute DialogIcon adapter. Keys that
 * are absent take the constructor defaults and unknown keys are ignored. Written args read back
 * equal, and an explicit null for a Boolean is rejected.
 */
package tormevan.core.ui.screens.apierror

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import tormevan.core.data.DialogIcon

class ApiErrorDialogArgsJsonAdapterTest {

    // The app's decoder brings its own icon adapter; these dialogs carry no icon.
    private val moshi = Moshi.Builder()
        .add(DialogIcon::class.java, object : JsonAdapter<DialogIcon>() {
            // Any icon reads as UnknownDialogIcon. skipValue consumes the icon's JSON so the
            // reader moves on to the next key; without it the object would fail to parse.
            override fun fromJson(reader: JsonReader): DialogIcon = DialogIcon.UnknownDialogIcon.also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, value: DialogIcon?) {
                // Every icon is written as null. nullSafe() makes a JSON null read as null without
                // reaching fromJson.
                writer.nullValue()
            }
        }.nullSafe())
        .build()
    private val adapter = moshi.adapter(ApiErrorDialogArgs::class.java)

    @Test
    fun absentKeysTakeTheConstructorDefaults() {
        val args = adapter.fromJson("""{"message":"No vehicle","resultCode":"retry","extra":true}""")!!
        assertEquals(ApiErrorDialogArgs(message = "No vehicle", resultCode = "retry"), args)
        // Neither key is in the JSON, so these are the constructor defaults.
        assertEquals(false, args.dismissible)
        assertEquals(true, args.fallbackToDefaultIcon)
    }

    @Test
    fun writtenArgsReadBackEqual() {
        val args = ApiErrorDialogArgs("m", "mk", null, "t", "tk", "b", "bk", "code", true, "nk", false)
        val json = adapter.toJson(args)
        assertEquals(args, adapter.fromJson(json))
    }

    @Test(expected = JsonDataException::class)
    fun explicitNullForABooleanIsRejected() {
        // An absent dismissible takes its default, but an explicit null is an error.
        adapter.fromJson("""{"dismissible":null}""")
    }
}
