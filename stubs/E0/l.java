// Stand-in: obfuscated holder of Compose's Composer.Empty sentinel; the field is the real sentinel.
package E0;

import androidx.compose.runtime.Composer;

public final class l {
    private l() {}

    public static final Object a = Composer.Companion.getEmpty();
}
