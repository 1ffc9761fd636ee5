/*
 * Binds one callback and one boolean to a composable button chosen by mode and renders it when
 * invoked with a composer. Modes 0 to 6 pick primary, secondary or action buttons from
 * ReportDamageScreens, HomeComponents, HomeActions and HomeButtons, mode 7 draws
 * LayoutHelpers.drawSectionContent, and any other value falls to PaymentFormButtons.actionButton.
 * Each branch returns z_2.a.
 */
package app.damage;

import E0.c_2;
import androidx.compose.runtime.Composer;

import Ph.z_2;

import app.home.HomeActions;
import app.home.HomeButtons;
import app.home.HomeComponents;

import app.payment2.LayoutHelpers;
import app.payment2.ReportDamageScreens;

import app.paymentform.PaymentFormButtons;

public final class DispatchAction implements fi.d_2 {

    public final int mode;
    public final fi.a_2 callback;
    public final boolean animated;

    public DispatchAction(boolean animated, fi.a_2 callback, int flags, int mode) {
        this.mode = mode;
        this.animated = animated;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        ((Integer) changedArg).intValue();
        // Every branch ignores changedArg; modes 0 to 6 and the default pass c_2.K(1), while mode
        // 7 passes c_2.K(7) to drawSectionContent.
        switch (mode) {
            case 0:
                ReportDamageScreens.primaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 1:
                ReportDamageScreens.secondaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 2:
                HomeComponents.primaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 3:
                HomeComponents.secondaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 4:
                HomeActions.actionButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 5:
                HomeButtons.primaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 6:
                HomeButtons.secondaryButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            case 7:
                LayoutHelpers.drawSectionContent(c_2.K(7), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
            default:
                PaymentFormButtons.actionButton(c_2.K(1), (Composer) composerArg, this.callback, this.animated);
                return z_2.a;
        }
    }

    /**
     * Sets the same three fields as the first constructor, only with callback and animated swapped
     * in the parameter list.
     */
    public DispatchAction(fi.a_2 callback, boolean animated, int flags, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.animated = animated;
    }

}
