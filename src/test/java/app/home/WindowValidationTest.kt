/*
 * Pins the IllegalArgumentException messages from WindowValidation.checkSizeAndStep when size or
 * step is below one.
 */
package app.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WindowValidationTest {
    private fun message(size: Int, step: Int) =
        assertThrows(IllegalArgumentException::class.java) { WindowValidation.checkSizeAndStep(size, step) }.message

    @Test
    fun rejectsSizeOrStepBelowOne() {
        // Size 3 with step 1 passes without throwing.
        WindowValidation.checkSizeAndStep(3, 1)
        assertEquals("Both size 2 and step 0 must be greater than zero.", message(2, 0))
        assertEquals("Both size -1 and step 4 must be greater than zero.", message(-1, 4))
        // With both at zero only the size message is expected, while size -1 with step 4 gives the
        // wording naming both.
        assertEquals("size 0 must be greater than zero.", message(0, 0))
    }
}
