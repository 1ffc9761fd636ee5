package tormevan.app.ui.screens.scanid

/** A dialog the scan screen shows: the backend's message about a photo it refused. */
data class Dialog(val message: String)
