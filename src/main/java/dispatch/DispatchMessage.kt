package dispatch

/** A result that a screen hands back to the one below it: its code and what it carries. */
data class DispatchMessage(val code: String, val value: Any? = null)
