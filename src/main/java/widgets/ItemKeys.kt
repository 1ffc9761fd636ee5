package widgets

/** The key of the item at an index, from [keyOf]. */
@Suppress("UNUSED_PARAMETER")
class ItemKeys(val kind: Int, val keyOf: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
