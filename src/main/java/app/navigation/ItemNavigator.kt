package app.navigation

/** Steps between item boundaries by index; -1 means there is none. */
interface ItemNavigator {
    fun nextBoundary(index: Int): Int
    fun nextBoundaryIfFollowed(index: Int): Int
    fun previousBoundary(index: Int): Int
    fun previousBoundaryIfPreceded(index: Int): Int
}
