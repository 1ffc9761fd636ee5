package app.semaphore;

/**
 * Adds no state of its own and passes both constructor arguments unchanged to SemaphoreBase.
 */
public final class SemaphoreSegmentHandle extends SemaphoreBase implements SemaphoreApi {
    public SemaphoreSegmentHandle(int i, int i2) {
        super(i, i2);
    }
}
