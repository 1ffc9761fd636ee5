// Stand-in for an R8-renamed private lambda of the chat SDK (intercom-sdk-base 17.4.7 holds it as a private member,
// not callable): a(builder) sets up the JSON of the SDK's API converter, which reads replies with unknown keys.
package io.intercom.android.sdk.api

import kotlinx.serialization.json.JsonBuilder

object KotlinXConvertorFactory {
    @JvmStatic
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
