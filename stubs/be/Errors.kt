// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package be

class g_2(private val message: String) {
    override fun toString() = message
}

class z_2(private val message: String) {
    override fun toString() = message
}
