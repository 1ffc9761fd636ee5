// Stand-in: invented holder of Material 3's rememberModalBottomSheetState; hands on to the real one and keeps its
// BottomSheetState with it.
package material;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

public final class BottomSheetKt {
    private BottomSheetKt() {}

    public static BottomSheetState rememberBottomSheetState(int changed, int defaults, Composer composer, boolean skipPartiallyExpanded) {
        SheetState sheet = ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, 0, 2);
        composer.startReplaceGroup(-1187372137);
        Object remembered = composer.rememberedValue();
        if (composer.changed(sheet) || remembered == Composer.Companion.getEmpty()) {
            remembered = new BottomSheetState(sheet);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        return (BottomSheetState) remembered;
    }
}
