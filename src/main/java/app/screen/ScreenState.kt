package app.screen

import app.notice.ScreenNotice

/** A form screen's state: whether its action is running, and the notice it shows (null when none). */
data class ScreenState(val active: Boolean = false, val notice: ScreenNotice? = null)
