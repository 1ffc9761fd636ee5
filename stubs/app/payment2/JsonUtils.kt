// Stand-in for the payment provider's SDK (not served here): its JSON helper, only the members the app's files call.
package app.payment2

import org.json.JSONObject

object JsonUtils {
    /** The string under key, or null when it is missing, empty or the text "null". */
    @JvmStatic
    fun optString(key: String, json: JSONObject?): String? {
        if (json == null || !json.has(key)) return null
        return json.optString(key).takeUnless { it.isEmpty() || it == "null" }
    }
}
