// Stand-in: invented holder of Compose's Composer.Empty sentinel; the field is the real sentinel.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    private ComposerConstants() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
