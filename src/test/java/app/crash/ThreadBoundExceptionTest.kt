package app.crash

import androidx.lifecycle.ConfigValueProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadBoundExceptionTest {

    @Test
    fun causeAndThreadAreRequired() {
        val cause = IllegalStateException("boom")
        assertSame(cause, ThreadBoundException(ConfigValueProvider(), cause, Thread.currentThread()).cause)

        val noCause = runCatching { ThreadBoundException(ConfigValueProvider(), null, Thread.currentThread()) }
        assertEquals("Throwable is required.", noCause.exceptionOrNull()!!.message)
        val noThread = runCatching { ThreadBoundException(ConfigValueProvider(), cause, null) }
        assertEquals("Thread is required.", noThread.exceptionOrNull()!!.message)
    }
}
