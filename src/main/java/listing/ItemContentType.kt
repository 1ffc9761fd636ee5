package listing

/** The content type of each item of a list: one type for all of them. */
@Suppress("UNUSED_PARAMETER")
class ItemContentType(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
