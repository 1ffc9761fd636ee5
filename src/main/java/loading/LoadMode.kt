package loading

/** How a paged list starts: initial loads its first page at once, lazy waits to be asked. */
@Suppress("EnumEntryName")
enum class LoadMode { initial, lazy }
