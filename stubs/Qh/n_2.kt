// Obfuscated holders of kotlin.collections functions (no library holds these names): n_2.L IS joinToString (the
// separator given, the rest default), n_2.M joinToString with all defaults, l.n IS Array.filterNotNull.
package Qh

object n_2 {
    @JvmStatic
    fun L(items: Iterable<*>, separator: CharSequence, prefix: Any?, postfix: Any?, transform: Any?, defaults: Int): String =
        items.joinToString(separator)

    @JvmStatic
    fun M(items: List<*>): String = items.joinToString()
}

object l {
    @JvmStatic
    fun n(elements: Array<Any?>): List<Any> = elements.filterNotNull()
}
