// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package Mf

/** An info item with its alert states, J(). */
open class r_2(private val alerts: List<Any?>) {
    fun J(): List<Any?> = alerts
}

class n_2(alerts: List<Any?>) : r_2(alerts)

class p_2(alerts: List<Any?>) : r_2(alerts)
