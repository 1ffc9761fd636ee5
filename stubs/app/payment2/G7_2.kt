// Obfuscated holder of kotlin.collections' any (no library holds this name): g(items, predicate) IS
// Iterable.any(predicate), a null list having none.
package app.payment2

object G7_2 {
    @JvmStatic
    fun g(items: List<*>?, predicate: (Any?) -> Any?): Boolean = items.orEmpty().any { predicate(it) == true }
}
