package results

/** A result code that a dialog hands back to the screen that opened it. */
data class ResultValue(val code: String) : java.io.Serializable
