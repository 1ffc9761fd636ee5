/*
 * Composable icon content for a corporate payment method: it loads the method's icon string
 * through VehicleImage.load and draws it with ButtonIcon.draw, using a modifier built from
 * emptyMod.
 */
package app.ui.payments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import modifier.ModifierCompanion;

import tormevan.rider.data.payment.CorporateMethod;

import app.payment2.ButtonIcon;

import app.ui.paint.VehicleImage;

import functions.EffectBlock;

public final class CorporateMethodItem implements EffectBlock {
    public final CorporateMethod corporateMethod;
    /**
     * Selects the branch in invoke, but both branches draw the same icon, so every kind gives the
     * same output.
     */
    public final int kind;

    public CorporateMethodItem(CorporateMethod corporateMethod, int i) {
        this.kind = i;
        this.corporateMethod = corporateMethod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // is skipping. For example, flags 2 while skipping jump to the group end, while
                // flags 3 always redraw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    String str = this.corporateMethod.icon;
                    ButtonIcon.draw(VehicleImage.load(str, composer), null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.emptyMod, 0.0f, 0.0f, 16, 0.0f, 11), 27), null, null, 0.0f, null, composer, 432, 120);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Repeats case 0 line for line for every other kind.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    String str2 = this.corporateMethod.icon;
                    ButtonIcon.draw(VehicleImage.load(str2, composer2), null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.emptyMod, 0.0f, 0.0f, 16, 0.0f, 11), 27), null, null, 0.0f, null, composer2, 432, 120);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
