// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package Ze

/** A failure's cause: [a] its detail text. */
class H1_2(@JvmField val a: String?)
