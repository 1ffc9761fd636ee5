// Stand-in: invented holder of Compose foundation's size modifiers; each hands on to the real one.
package layout;

import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {}

    /** Modifier.fillMaxSize(). */
    public static final Modifier c = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    /** fillMaxWidth(fraction). */
    public static Modifier e(Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }
}
