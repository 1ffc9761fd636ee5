package app.callbacks;

import listeners.BooleanCallback;

/**
 * A {@link BooleanCallback} implementation that intentionally ignores callback events.
 */
public final class NoOpBooleanCallback implements BooleanCallback {

    /**
     * Treats true and false alike; no state changes for any result.
     */
    @Override
    public final void onResult(boolean result) {
        // Intentionally ignored.
    }
}
