// Invented holder of Compose's Composer.Empty sentinel: EMPTY IS the real sentinel.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    private ComposerConstants() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
