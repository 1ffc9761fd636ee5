/*
 * Arguments that SupportViewModel decodes through SupportArgsJsonAdapter; vehicleName defaults to
 * null.
 */
package tormevan.app.ui.screens.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportArgs(val controlFlow: String, val vehicleName: String? = null)
