// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package Ef

/** A result with a code, a(). */
abstract class Z_2 {
    abstract fun a(): Any?
}

/** A failed result: [b] its cause, when known. */
class X_2(private val code: Any?, @JvmField val b: Ze.H1_2?) : Z_2() {
    override fun a(): Any? = code
}
