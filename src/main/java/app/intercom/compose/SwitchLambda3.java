/*
 * Composable content with four shared instances, one per kind, each wrapped by a lambda holder:
 * case 0 in ComposableLambdaCache's unstored wrapper, case 1 in lambdaWithArgs1, case 2 in
 * ScreenLambdaHolder and case 3 in SpacerLambdaHolder. Kinds 0 to 2 emit nothing and only let the
 * composer skip; kind 3 draws a full-width gradient strip.
 */
package app.intercom.compose;

public final class SwitchLambda3 implements functions.ComposableContent {
    public static final SwitchLambda3 lambdaCase0 = new SwitchLambda3(0);
    public static final SwitchLambda3 lambdaCase1 = new SwitchLambda3(1);
    public static final SwitchLambda3 lambdaCase2 = new SwitchLambda3(2);
    public static final SwitchLambda3 lambdaCase3 = new SwitchLambda3(3);
    public final int kind;

    public SwitchLambda3(int i) {
        this.kind = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Bits 0 and 4 of the change mask are tested together, and only the value 16 (bit
                // 4 set, bit 0 clear) allows a skip; for example 16 and 18 can skip, but 17
                // cannot.
                switch (((Number) p2).intValue() & 17) {
                    case 16:
                        // Even then, skipToGroupEnd runs only while the composer reports that it
                        // is skipping; otherwise nothing happens and Unit is returned.
                        if (!((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).getSkipping()) {
                            break;
                        } else {
                            ((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).skipToGroupEnd();
                            break;
                        }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                switch (((Number) p2).intValue() & 17) {
                    case 16:
                        if (!((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).getSkipping()) {
                            break;
                        } else {
                            ((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).skipToGroupEnd();
                            break;
                        }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                switch (((Number) p2).intValue() & 17) {
                    case 16:
                        if (!((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).getSkipping()) {
                            break;
                        } else {
                            ((androidx.compose.runtime.ComposerImpl) ((androidx.compose.runtime.Composer) p1)).skipToGroupEnd();
                            break;
                        }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // There is no skip check here: the spacer fills the full width at height 10, with
                // a background gradient from BASE_COLOR at alpha 0.03 to END_COLOR; p0 is ignored,
                // and the change mask passed is 6.
                layout.Spacers.spacer(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.BackgroundKt.background(brush.Gradients.gradient(collections.ListUtils.listOf(new graphics.ColorValue[]{new graphics.ColorValue(graphics.ColorValue.withAlpha(graphics.ColorValue.BASE_COLOR, 0.03f)), new graphics.ColorValue(graphics.ColorValue.END_COLOR)}))), 1.0f), 10), (androidx.compose.runtime.Composer) p1, 6);
                return kotlin.Unit.INSTANCE;
        }
    }
}
