/*
 * Holds one fixed-size block of semaphore cells in a chain of kotlinx Segment objects, with the
 * id, previous link and count handed to the base class. The cell array and getNumberOfSlots both
 * use SemaphoreConfig.segmentSize, so they always agree in length.
 */
package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public final AtomicReferenceArray slots;
    
    public SemaphoreSegment(final long id, final SemaphoreSegment previous, final int count) {
        super(id, previous, count);
        // Sized from the same constant as getNumberOfSlots, so any slot index below that count is
        // in bounds here.
        this.slots = new AtomicReferenceArray(SemaphoreConfig.segmentSize);
    }
    
    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConfig.segmentSize;
    }
    
    // Marks the slot as cancelled and notifies the base segment.
    @Override
    public final void onCancellation(final int index, final Throwable cause, final CoroutineContext context) {
        final Symbol cancelled = SemaphoreConfig.CANCELLED;
        this.slots.set(index, cancelled);
        this.onSlotCleaned();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(this.id);
        sb.append(", hashCode=");
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
