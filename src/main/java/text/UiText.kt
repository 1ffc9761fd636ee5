package text

import android.content.Context

/** A text that a screen shows: a string resource with its arguments (app.ui.common.TextResource), or plain text (ui.textOf). */
interface UiText {
    fun resolve(context: Context): String
}
