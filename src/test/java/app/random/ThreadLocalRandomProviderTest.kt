/*
 * Draws 500 values of each kind and checks that every one stays within its stated range.
 */
package app.random

import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadLocalRandomProviderTest {

    @Test
    fun valuesStayInsideTheirBounds() {
        val provider = ThreadLocalRandomProvider()
        repeat(500) {
            val small = provider.nextLong()
            assertTrue(small in -100L..99L)
            val ranged = provider.nextInt(5, 7)
            // The upper bound 7 is exclusive, so only 5 and 6 can be returned.
            assertTrue(ranged == 5 || ranged == 6)
        }
    }
}
