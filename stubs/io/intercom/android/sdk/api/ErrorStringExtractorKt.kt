// Stand-in for an R8-renamed private lambda of the chat SDK (intercom-sdk-base 17.4.7 holds it as a private member,
// not callable): a(element) is one element of an API error array as text, its "message" when it has one.
package io.intercom.android.sdk.api

import com.google.gson.JsonElement

object ErrorStringExtractorKt {
    @JvmStatic
    fun a(element: JsonElement): CharSequence =
        if (element.isJsonObject && element.asJsonObject.has("message")) element.asJsonObject.get("message").asString
        else if (element.isJsonPrimitive) element.asString
        else element.toString()
}
