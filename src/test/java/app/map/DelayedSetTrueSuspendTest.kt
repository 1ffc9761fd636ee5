/*
 * Checks that delayedSetTrueSuspend leaves the state false while it waits and sets it to true once
 * its delay is over.
 */
package app.map

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedSetTrueSuspendTest {

    @Test
    fun setsTheStateOnlyAfterTheDelay() = runBlocking {
        val state = mutableStateOf(false)
        // Launched on runBlocking's single thread, the coroutine starts only when the test gives
        // up the thread.
        val job = launch { delayedSetTrueSuspend(state) }
        // Lets the coroutine run until it suspends in its delay.
        yield()
        assertFalse(state.value)
        // runBlocking has no virtual clock, so join waits out the real delay.
        job.join()
        assertTrue(state.value)
    }
}
