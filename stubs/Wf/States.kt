// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package Wf

import androidx.compose.animation.ExitTransition

/** An alert state: [c] whether it is shown. */
class T0_2(@JvmField val c: Boolean)

/** A failed state with its value, [b]. */
class h2_2(@JvmField val b: Any?)

/** A screen's no-op transition, [a]. */
object j1_2 {
    @JvmField val a: ExitTransition = ExitTransition.None
}
