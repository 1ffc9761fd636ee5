/*
 * Holds the single string taken from the JSON object's required "token" field.
 */
package tormevan.core.data.user

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class RefreshTokenResponse(
    @JsonField(name = "token")
    val token: String,
)
