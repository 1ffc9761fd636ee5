/*
 * Checks that DisposeThenInvoke clears focus without forcing it, then runs its action and returns
 * the action's result.
 */
package app.address

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import org.junit.Assert.assertEquals
import org.junit.Test

class DisposeThenInvokeTest {

    @Test
    fun clearsFocusBeforeRunningTheAction() {
        // Both fakes log into this one list, so the assertion sees the order of the calls as well
        // as the calls themselves.
        val calls = mutableListOf<String>()
        val focusManager = object : FocusManager {
            override fun clearFocus(force: Boolean) {
                calls += "clearFocus(force=$force)"
            }

            override fun moveFocus(focusDirection: FocusDirection): Boolean = false
        }
        val action = object : fi.a_2 {
            override fun invoke(): Any {
                calls += "action"
                return Unit
            }
        }

        val result = DisposeThenInvoke(focusManager, action, 3).invoke()

        assertEquals(listOf("clearFocus(force=false)", "action"), calls)
        assertEquals(Unit, result)
    }
}
