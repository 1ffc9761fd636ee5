package tormevan.core.data.user

import json.JsonField
import json.JsonModel

/**
 * The only field is required: the adapter throws if token is missing or null.
 */
@JsonModel(generateAdapter = true)
data class RefreshTokenResponse(
    @JsonField(name = "token")
    val token: String,
)
