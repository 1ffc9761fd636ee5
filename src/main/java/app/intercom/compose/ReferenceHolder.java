/*
 * Pairs an atomic reference that starts as null with a kotlinx mutex created unlocked.
 */
package app.intercom.compose;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final Mutex lock = MutexKt.Mutex(false);
}
