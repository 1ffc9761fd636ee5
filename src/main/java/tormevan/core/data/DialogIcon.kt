/*
 * Models a dialog icon as one of three Moshi-adapted data classes (a resource id, an image URL or
 * emoji text, each sized 40 by default) or an unknown case; each class's type string defaults to a
 * label naming its variant in JSON.
 */
package tormevan.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface DialogIcon {

    @JsonClass(generateAdapter = true)
    data class ResDialogIcon(
        @Json(name = "type") val type: String = "RES",
        @Json(name = "res_id") val resId: Int,
        @Json(name = "width") val width: Int = 40,
        @Json(name = "height") val height: Int = 40,
    ) : DialogIcon

    @JsonClass(generateAdapter = true)
    data class UrlDialogIcon(
        @Json(name = "type") val type: String = "URL",
        @Json(name = "url") val url: String,
        @Json(name = "width") val width: Int = 40,
        @Json(name = "height") val height: Int = 40,
    ) : DialogIcon

    @JsonClass(generateAdapter = true)
    data class EmojiDialogIcon(
        @Json(name = "type") val type: String = "EMOJI",
        @Json(name = "text") val text: String,
        @Json(name = "font_size") val fontSize: Int = 40,
    ) : DialogIcon

    /**
     * Has no fields and no generated adapter, unlike the three variants above.
     */
    data object UnknownDialogIcon : DialogIcon

}
