package app.ride.routes

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Navigation results reach the waiting screen's handler once each, from the entry's saved state. */
class ExpandToggleTest {
    private enum class Key { ScanCodeNavigationResult }

    @Test
    fun eachResultHandedBackReachesTheHandlerOnceAndIsCleared(): Unit = runBlocking {
        val received = Channel<Any?>(Channel.UNLIMITED)
        val state = SavedStateHandle()
        val entry = MutableStateFlow<SavedStateHandle?>(null)
        val handler: suspend (Any?) -> Unit = { received.send(it) }
        val job = ExpandToggle.observeResult(entry, Key.ScanCodeNavigationResult, CoroutineScope(Dispatchers.Unconfined), handler)
        entry.value = state
        state["ScanCodeNavigationResult"] = "AB123"
        assertEquals("AB123", withTimeout(2000) { received.receive() })
        assertNull(state.get<Any?>("ScanCodeNavigationResult"))
        // A later result under the same key (the same value too) reaches the handler again.
        state["ScanCodeNavigationResult"] = "AB123"
        assertEquals("AB123", withTimeout(2000) { received.receive() })
        assertNull(state.get<Any?>("ScanCodeNavigationResult"))
        job.cancel()
    }
}
