package support

import com.squareup.moshi.Json

/**
 * The kinds of entries on the support screen; the server names them by [label]. Unknown stands for
 * a kind this app version doesn't know.
 */
enum class SupportItemType(private val label: String) {
    @Json(name = "tutorial") Tutorial("tutorial"),
    @Json(name = "web") Web("web"),
    @Json(name = "email") Email("email"),
    @Json(name = "chat") Chat("chat"),
    @Json(name = "call") Call("call"),
    @Json(name = "unknown") Unknown("unknown");

    fun label(): String = label
}
