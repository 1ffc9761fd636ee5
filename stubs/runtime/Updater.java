// Stand-in: invented static form of Compose's Updater helpers; each hands on to the runtime.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {}

    /** Updater.set: applies block with value when inserting or when value changed. */
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int adjustFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
