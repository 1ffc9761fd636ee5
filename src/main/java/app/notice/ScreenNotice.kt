package app.notice

/** A notice a screen shows, by its kind. */
data class ScreenNotice(val kind: Int)
