/*
 * Compose disposable-effect result whose dispose releases nothing.
 */
package permission;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
