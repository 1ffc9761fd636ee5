package tormevan.core.ui.base

/**
 * A form field: the text entered, the validation message shown under it (null: valid; empty: in
 * error with no message), and whether it has the focus.
 */
data class TextField(
    val enteredText: String = "",
    val validationResult: String? = null,
    val isFocused: Boolean = false,
) : java.io.Serializable {
    val value: String get() = enteredText

    val isError: Boolean get() = validationResult != null
}
