/*
 * Checks that ThreadBoundException keeps its cause, and that it refuses a null cause or a null
 * thread, each with its own message.
 */
package app.crash

import io.sentry.protocol.Mechanism
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadBoundExceptionTest {

    @Test
    fun causeAndThreadAreRequired() {
        val cause = IllegalStateException("boom")
        assertSame(cause, ThreadBoundException(Mechanism(), cause, Thread.currentThread()).cause)

        // runCatching captures the constructor's throw, so its message can be compared.
        val noCause = runCatching { ThreadBoundException(Mechanism(), null, Thread.currentThread()) }
        assertEquals("Throwable is required.", noCause.exceptionOrNull()!!.message)
        val noThread = runCatching { ThreadBoundException(Mechanism(), cause, null) }
        assertEquals("Thread is required.", noThread.exceptionOrNull()!!.message)
    }
}
