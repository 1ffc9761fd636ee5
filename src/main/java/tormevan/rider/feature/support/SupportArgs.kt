/*
 * Immutable value with a required controlFlow and two optional fields, each defaulting to null.
 */
package tormevan.rider.feature.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportArgs(
    val controlFlow: String,
    val vehicleName: String? = null,
    val subAccountId: Int? = null,
)
