package tormevan.core.data

/** The JSON body of a refused request: its code, the message to show and the dialog's title. */
data class ErrorResponse(
    @JvmField val code: String? = null,
    @JvmField val message: String? = null,
    @JvmField val title: String? = null,
)
