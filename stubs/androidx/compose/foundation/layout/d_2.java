// Stand-in: obfuscated holder of foundation-layout's fill-max-size modifier (FillWholeMaxSize); c is Modifier.fillMaxSize().
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class d_2 {
    private d_2() {}

    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1f);
}
