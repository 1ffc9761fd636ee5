/*
 * Composable text for a payment section row, chosen by kind. Kind 0 shows a CorporateAccount name
 * and any other kind except 1 shows a PaymentMethod title, both in primary color at 16 sp medium
 * with 22 sp line height. Kind 1 shows a plain String in secondary color at 14 sp regular with 19
 * sp line height. Each branch builds its modifier from the difference between container and item
 * height.
 */
package app.ui.payments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import text.FontWeight;

import kotlin.Unit;

import modifier.ModifierCompanion;
import modifier.Modifier2;

import app.ride.routes.FontSizeUnit;
import app.ride.routes.TextBlock;

import tormevan.rider.data.payment.CorporateAccount;
import tormevan.rider.data.payment.PaymentMethod;

import theme.AppColors;

import functions.EffectBlock;

public final class PaymentSectionContent implements EffectBlock {
    public final float containerHeight;
    public final float itemHeight;
    public final Object item;
    /**
     * Decides the cast applied to item, so item must be a CorporateAccount for 0, a String for 1,
     * and a PaymentMethod otherwise.
     */
    public final int kind;

    public PaymentSectionContent(float f, float f2, Object obj, int i) {
        this.kind = i;
        this.containerHeight = f;
        this.itemHeight = f2;
        this.item = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Drawing is skipped only when the low two bits of the changed flags equal 2 and
                // the composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The difference is passed as is, with no clamping. For example, a container
                    // height of 56 and an item height of 20 give 36, and an item taller than the
                    // container gives a negative value.
                    Modifier2 modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.v(ModifierCompanion.emptyMod, 0.0f, this.containerHeight - this.itemHeight, 1), 0.0f, 0.0f, 5, 0.0f, 11);
                    TextBlock.draw(((CorporateAccount) this.item).name, modifier, AppColors.textPrimary, FontSizeUnit.sp(16), FontWeight.medium, 0L, null, null, FontSizeUnit.sp(22), 0, false, 1, null, null, composer, 199680, 3078, 56272);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    Modifier2 modifier2 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.v(ModifierCompanion.emptyMod, 0.0f, this.containerHeight - this.itemHeight, 1), 0.0f, 0.0f, 5, 0.0f, 11);
                    TextBlock.draw((String) this.item, modifier2, AppColors.textSecondary, FontSizeUnit.sp(14), FontWeight.regular, 0L, null, null, FontSizeUnit.sp(19), 0, false, 1, null, null, composer, 199680, 3078, 56272);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Differs from the other branches only in passing 6 instead of 5 to a_2.q.
                    Modifier2 modifier3 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.v(ModifierCompanion.emptyMod, 0.0f, this.containerHeight - this.itemHeight, 1), 0.0f, 0.0f, 6, 0.0f, 11);
                    TextBlock.draw(((PaymentMethod) this.item).title, modifier3, AppColors.textPrimary, FontSizeUnit.sp(16), FontWeight.medium, 0L, null, null, FontSizeUnit.sp(22), 0, false, 1, null, null, composer, 199680, 3078, 56272);
                }
                return Unit.INSTANCE;
        }
    }
}
