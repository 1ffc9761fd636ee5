/*
 * Checks a SemaphoreSegment's slot array and its cancellation marking. Also checks that a
 * SemaphoreSegmentHandle lends out no more than its available permits.
 */
package app.semaphore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class SemaphoreSegmentTest {

    @Test
    fun cancellationMarksTheSlotAndSlotsMatchTheSegmentSize() {
        // The first argument is the id that toString later reports as id=3.
        val segment = SemaphoreSegment(3, null, 2)
        assertEquals(SemaphoreConfig.segmentSize, segment.slots.length())
        assertEquals(segment.slots.length(), segment.numberOfSlots)

        segment.onCancellation(1, null, EmptyCoroutineContext)
        assertSame(SemaphoreConfig.CANCELLED, segment.slots.get(1))
        assertTrue(segment.toString().startsWith("SemaphoreSegment[id=3, hashCode="))
    }

    @Test
    fun handleGivesOutOnlyItsPermits() {
        val semaphore = SemaphoreSegmentHandle(2, 1)
        assertEquals(1, semaphore.availablePermits)
        assertTrue(semaphore.tryAcquire())
        // With one permit, the second tryAcquire returns false instead of waiting, and release
        // brings the count back to 1.
        assertFalse(semaphore.tryAcquire())
        semaphore.release()
        assertEquals(1, semaphore.availablePermits)
    }
}
