package uibase

/** A text field's content and the error shown under it (null: none). */
data class TextField(val text: String = "", val error: String? = null) : java.io.Serializable {
    companion object {
        fun withError(field: TextField, error: String?): TextField = field.copy(error = error)
    }
}
