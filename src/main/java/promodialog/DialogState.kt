package promodialog

/** A screen's dialog: whether it shows, and its message. */
data class DialogState(@JvmField val visible: Boolean = false, @JvmField val message: String? = null)
