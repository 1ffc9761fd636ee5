package app.wallet

import java.util.IllegalFormatException

/** Fills a translated template; a template that does not fit its values is shown as it is. */
object SafeFormat {
    fun formatSafely(format: String, vararg values: Any?): String =
        try {
            String.format(format, *values)
        } catch (e: IllegalFormatException) {
            format
        }
}
