package tormevan.core.ui.screens.mandatoryupdate

import com.squareup.moshi.JsonClass

/** Arguments of the mandatory update dialog: where the new version is found. */
@JsonClass(generateAdapter = true)
data class MandatoryUpdateDialogArgs(val updateUrl: String)
