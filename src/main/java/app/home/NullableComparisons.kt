/*
 * Orders two nullable comparables, putting nulls first, otherwise using the first value's
 * compareTo.
 */
package app.home

object NullableComparisons {
    // Nulls sort before any non-null value.
    @JvmStatic
    fun compareNullsFirst(
        first: Comparable<*>?,
        second: Comparable<*>?,
    ): Int =
        when {
            // Identity check also makes two nulls equal.
            first === second -> 0
            first == null -> -1
            second == null -> 1
            else -> @Suppress("UNCHECKED_CAST") (first as Comparable<Any?>).compareTo(second)
        }
}
