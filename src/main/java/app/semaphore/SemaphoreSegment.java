package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import A.c_2;

import Uh.i_2;

import wi.r_2;

/**
 * Every segment has exactly segmentSize slots, fixed when it is constructed.
 */
public final class SemaphoreSegment extends r_2 {
    public final AtomicReferenceArray slots;
    
    public SemaphoreSegment(final long id, final SemaphoreSegment previous, final int count) {
        super(id, previous, count);
        // All slots start out null; markers from SemaphoreConfig are written into them later.
        this.slots = new AtomicReferenceArray(SemaphoreConfig.segmentSize);
    }
    
    @Override
    public final int g() {
        // This reports the same constant that sized slots, so it always matches slots.length().
        return SemaphoreConfig.segmentSize;
    }
    
    // Marks the slot as cancelled and notifies the base segment.
    @Override
    public final void h(final int index, final i_2 context) {
        final c_2 cancelled = SemaphoreConfig.CANCELLED;
        // The slot is written before i() runs, so i() already sees it marked CANCELLED. The
        // context argument is not used.
        this.slots.set(index, cancelled);
        this.i();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(this.c);
        sb.append(", hashCode=");
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
