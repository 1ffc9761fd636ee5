package tormevan.core.ui.screens.mandatoryupdate

/** Arguments of the mandatory update dialog: where the new version is found. */
data class MandatoryUpdateDialogArgs(val updateUrl: String)
