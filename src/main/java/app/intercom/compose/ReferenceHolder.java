package app.intercom.compose;

import java.util.concurrent.atomic.AtomicReference;

import sync.AsyncLock;
import sync.AsyncLocks;

/**
 * Pairs an atomic reference, initially null, with its own async lock.
 */
public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final AsyncLock lock = AsyncLocks.create();
}
