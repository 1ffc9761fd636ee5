package app.semaphore;

import A.c_2;

/**
 * Shared constants of the semaphore: spin limit, cell markers and segment size.
 */
public abstract class SemaphoreConfig {
    public static final c_2 BROKEN;
    public static final c_2 CANCELLED;
    public static final int maxSpinCycles;
    public static final c_2 PERMIT;
    public static final c_2 TAKEN;
    public static final int segmentSize;
    
    static {
        maxSpinCycles = wi.b_2.l("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
        // Each marker is a separate instance even though all four are built the same way.
        PERMIT = new c_2("PERMIT", 5);
        TAKEN = new c_2("TAKEN", 5);
        BROKEN = new c_2("BROKEN", 5);
        CANCELLED = new c_2("CANCELLED", 5);
        // This also sets the length of every SemaphoreSegment slot array.
        segmentSize = wi.b_2.l("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
    }
}
