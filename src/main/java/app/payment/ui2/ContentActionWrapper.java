/*
 * Wraps one of three composable calls as a two-argument lambda that takes the composer, and picks
 * the call by caseIndex, which is fixed at construction. The payload slot holds a label String, a
 * PricingPackage or a TopUpOption depending on that case, and invoke casts it back, so caseIndex
 * and the payload type must agree. Each branch builds its changed-flags word from a constant
 * rather than from the second argument, then returns Unit.
 */
package app.payment.ui2;

import tormevan.rider.data.payment.TopUpOption;
import tormevan.rider.data.vehicle.PricingPackage;

import app.home.PricingPackageItem;
import app.home.TopUpOptionItem;
import kotlin.Unit;
import functions.BiLambda;
import functions.NoArgLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class ContentActionWrapper implements BiLambda {
    public final boolean enabled;
    public final NoArgLambda onClick;
    public final boolean selected;
    public final int caseIndex;
    public final Object payload;

    /**
     * Always builds case 0, the label button, with the text stored in the shared payload slot.
     */
    public ContentActionWrapper(boolean enabled, boolean selected, NoArgLambda onClick, String text, int changed) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.payload = text;
    }

    /**
     * With caseIndex 1 the payload must be a PricingPackage, and with any other value except 0 it
     * must be a TopUpOption; a mismatch surfaces only at invoke, as a ClassCastException.
     */
    public ContentActionWrapper(Object payload, boolean enabled, NoArgLambda onClick, boolean selected, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read here.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int K = ComposerKt.updateChangedFlags(1);
                NoArgLambda onAction = this.onClick;
                String text = (String) this.payload;
                PaymentButtonComposables.labelButton(this.enabled, this.selected, onAction, text, composer, K);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int K2 = ComposerKt.updateChangedFlags(1);
                PricingPackage pack = (PricingPackage) this.payload;
                NoArgLambda click = this.onClick;
                boolean isEnabled = this.selected;
                PricingPackageItem.pricingPackageItem(pack, this.enabled, click, isEnabled, composer2, K2);
                return Unit.INSTANCE;
            }
            // Every caseIndex other than 0 and 1 lands here, so this branch is also the fallback
            // for unexpected values.
            default: {
                Composer composer3 = (Composer) obj;
                int K3 = ComposerKt.updateChangedFlags(7);
                NoArgLambda onMoreClick = this.onClick;
                boolean isSelected = this.selected;
                TopUpOptionItem.topUpOptionItem((TopUpOption) this.payload, this.enabled, onMoreClick, isSelected, composer3, K3);
                return Unit.INSTANCE;
            }
        }
    }
}
