/*
 * Composable content bodies chosen by mode, each drawing a Material Icon from a painter resource
 * with no content description. Modes 0 and 2 tint the icon with the color passed as the first
 * argument. Mode 1 reads that color but tints with AppColors.iconTint instead. The shared
 * instances LARGE_ICON, SMALL_ICON and MEDIUM_ICON hold modes 0, 1 and 2, and every call returns
 * Unit.
 */
package app.map.rental;

import app.payment2.IconResource;
import kotlin.Unit;
import functions.ComposableContent;
import graphics.ColorValue;
import material.MaterialIconKt;
import modifiers.ModifierCompanion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import theme.AppColors;

public final class ComposableIconLambda implements ComposableContent {
    public static final ComposableIconLambda LARGE_ICON;
    public static final ComposableIconLambda SMALL_ICON;
    public static final ComposableIconLambda MEDIUM_ICON;
    public final int mode;

    static {
        ComposableIconLambda largeIcon = new ComposableIconLambda(0);
        LARGE_ICON = largeIcon;
        SMALL_ICON = new ComposableIconLambda(1);
        MEDIUM_ICON = new ComposableIconLambda(2);
    }

    public ComposableIconLambda(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        switch (mode) {
            case 0:
                j = ((ColorValue) obj).value;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // When the caller has not already recorded whether the color changed, this asks
                // the composer and sets the flag bits for it, so the skip test below can use them.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).changed(j) ? 4 : 2;
                }
                // The icon is drawn unless the flags show the color unchanged and the composer is
                // currently skipping, in which case the group is skipped.
                if ((iIntValue & 19) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    // The color's flag bits are shifted left nine places, one three-bit slot per
                    // earlier parameter, so Icon receives them for its color argument.
                    MaterialIconKt.Icon(IconResource.painter(2131231207, composer, 0), (String) null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 6, 0.0f, 11), 16), j, composer, ((iIntValue << 9) & 7168) | 432, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            case 1:
                j = ((ColorValue) obj).value;
                Composer composer2 = (Composer) obj2;
                // The color is not passed on in this mode, so only the base flags decide whether
                // to skip.
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer2).getSkipping()) {
                    MaterialIconKt.Icon(IconResource.painter(2131230922, composer2, 0), (String) null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 6, 0.0f, 11), 16), AppColors.iconTint, composer2, 432, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
            default:
                j = ((ColorValue) obj).value;
                Composer composer3 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // This uses the same change and skip logic as mode 0, with a different painter
                // resource.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((ComposerImpl) composer3).changed(j) ? 4 : 2;
                }
                if ((iIntValue2 & 19) != 18 || !((ComposerImpl) composer3).getSkipping()) {
                    MaterialIconKt.Icon(IconResource.painter(2131232128, composer3, 0), (String) null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 6, 0.0f, 11), 16), j, composer3, ((iIntValue2 << 9) & 7168) | 432, 0);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
