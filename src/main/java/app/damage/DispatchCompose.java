/*
 * Renders a frame composable for a captured M0.d_2 style, chosen by mode:
 * ReportDamageScreens.screenFrame for 0, SectionFrame.render for 1, HomeRows.screenFrame for 2 and
 * HomeComponents.screenFrame for any other value, each returning z_2.a.
 */
package app.damage;

import E0.c_2;
import androidx.compose.runtime.Composer;

import Ph.z_2;

import app.home.HomeComponents;
import app.home.HomeRows;

import app.payment2.ReportDamageScreens;

import app.sections.SectionFrame;

public final class DispatchCompose implements fi.d_2 {

    public final int mode;
    public final M0.d_2 style;

    public DispatchCompose(M0.d_2 style, int flags, int mode) {
        this.mode = mode;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        ((Integer) changedArg).intValue();
        // The caller's changedArg is discarded; the screenFrame branches always pass c_2.K(55),
        // and SectionFrame.render passes c_2.K(7).
        switch (mode) {
            case 0:
                ReportDamageScreens.screenFrame(this.style, (Composer) composerArg, c_2.K(55));
                return z_2.a;
            case 1:
                SectionFrame.render(this.style, (Composer) composerArg, c_2.K(7));
                return z_2.a;
            case 2:
                HomeRows.screenFrame(this.style, (Composer) composerArg, c_2.K(55));
                return z_2.a;
            default:
                HomeComponents.screenFrame(this.style, (Composer) composerArg, c_2.K(55));
                return z_2.a;
        }
    }

}
