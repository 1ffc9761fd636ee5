package app.wallet.screens

/** A navigation result that carries no value, only its key. */
object NoResult : java.io.Serializable {
    private fun readResolve(): Any = NoResult
}
