/*
 * Reads two tuning values from system properties once, when the class initialises, and creates
 * four distinct named Symbol markers.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Shared constants of the semaphore: spin limit, cell markers and segment size.
 */
public abstract class SemaphoreConfig {
    public static final Symbol BROKEN;
    public static final Symbol CANCELLED;
    public static final int maxSpinCycles;
    public static final Symbol PERMIT;
    public static final Symbol TAKEN;
    public static final int segmentSize;
    
    static {
        // Defaults to 100 when the property is unset, with the accepted range bounded to
        // 1..Integer.MAX_VALUE; segmentSize is read the same way with default 16.
        maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
        PERMIT = new Symbol("PERMIT");
        TAKEN = new Symbol("TAKEN");
        BROKEN = new Symbol("BROKEN");
        CANCELLED = new Symbol("CANCELLED");
        segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    }
}
