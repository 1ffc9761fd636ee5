/*
 * Forwards both constructor integers unchanged to the library SemaphoreAndMutexImpl constructor.
 */
package app.semaphore;

public final class SemaphoreSegmentHandle extends kotlinx.coroutines.sync.SemaphoreAndMutexImpl implements kotlinx.coroutines.sync.Semaphore {
    public SemaphoreSegmentHandle(int i, int i2) {
        super(i, i2);
    }
}
