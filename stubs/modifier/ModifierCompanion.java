// Stand-in: invented holder of Compose's Modifier companion; INSTANCE is the real Modifier.Companion.
package modifier;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier INSTANCE = Modifier.Companion;
}
