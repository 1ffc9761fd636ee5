/*
 * Checks that UnknownFieldException, typed as an IllegalArgumentException, puts the field index
 * into its message.
 */
package app.serialization

import org.junit.Assert.assertEquals
import org.junit.Test

class UnknownFieldExceptionTest {

    @Test
    fun indexIsNamedInTheMessage() {
        val error: IllegalArgumentException = UnknownFieldException(3)
        assertEquals("An unknown field for index 3", error.message)
    }
}
