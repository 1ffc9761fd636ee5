package app.payment2

/** A span of seconds as the reservation timer shows it: "m:ss", or "h:mm:ss" from an hour on. */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }
}
