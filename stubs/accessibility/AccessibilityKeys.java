// Stand-in for an obfuscated holder of a Compose semantics key that an R8-merged lambda sets to Unit (which key the code does not show): a Unit-valued flag key of its own.
package accessibility;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.Unit;

public final class AccessibilityKeys {
    private AccessibilityKeys() {}

    public static final SemanticsPropertyKey<Unit> flag = new SemanticsPropertyKey<>("flag", (parent, child) -> parent);
}
