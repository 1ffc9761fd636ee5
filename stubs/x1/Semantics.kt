// Obfuscated library classes that R8 merged into the app (which library, the code does not show; no library holds these
// names) read only by app.ui.compose2.ActionRouter's kinds that no file calls: only the members those kinds read.
package x1

/** Receives semantics values. */
interface w_2

/** A semantics key. */
class v_2(@JvmField val name: String)

/** A semantics configuration: p(key, value) sets a value. */
class k_2 : w_2 {
    @JvmField val values = LinkedHashMap<v_2, Any?>()
    fun p(key: v_2, value: Any?) {
        values[key] = value
    }
}

/** The semantics keys. */
object r_2 {
    @JvmField val n = v_2("flag")
}

/** Semantics setters; [a] the delegated properties' descriptors. */
object t_2 {
    @JvmField val a = arrayOf<mi.i_2>()
    @JvmField val role = v_2("role")

    /** Gives the receiver the role [value]. */
    @JvmStatic
    fun h(receiver: w_2, value: Int) {
        (receiver as? k_2)?.p(role, value)
    }
}
