/*
 * Composable body with three variants chosen by mode, each drawing nothing unless visible is true:
 * mode 0 shows ReportDamageScreens.primaryButton, mode 1 an icon with a remembered click action,
 * and any other mode HomeComponents.primaryButton. Every branch first checks the changed flags so
 * the composer can skip when nothing changed, and each returns z_2.a. The second constructor
 * always sets mode 1, while the first takes mode from its caller.
 */
package app.damage;

import B0.g3_2;

import androidx.compose.runtime.Composer;
import E0.q_2;

import Ph.z_2;

import app.icons.IconContents;

import app.payment2.ReportDamageScreens;

import app.home.HomeComponents;

import app.ui.compose.ClickAction;

public final class ComposeGuard implements fi.e_2 {

    public final int mode;
    public final boolean visible;
    public final fi.a_2 onClick;
    public final boolean enabled;

    public ComposeGuard(int mode, fi.a_2 onClick, boolean visible, boolean enabled) {
        this.mode = mode;
        this.visible = visible;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0: {
                q_2 skippable;
                // nothing changed: let the composer skip this group if it can
                if ((((Number) changedArg).intValue() & 17) == 16 && (skippable = (q_2) composer).C()) {
                    skippable.S();
                } else if (this.visible) {
                    ReportDamageScreens.primaryButton(0, composer, this.onClick, this.enabled);
                }
                return z_2.a;
            }
            case 1: {
                q_2 skippable;
                if ((((Number) changedArg).intValue() & 17) == 16 && (skippable = (q_2) composer).C()) {
                    skippable.S();
                } else if (this.visible) {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.Y(-1633490746);
                    boolean enabled = this.enabled;
                    // The two checks are joined with | rather than ||, so both run on every pass
                    // even when the first already reports a change.
                    boolean changed = composerImpl.h(enabled) | composerImpl.g(this.onClick);
                    Object remembered = composerImpl.M();
                    // A new ClickAction is built and stored with j0 only on a change or when M
                    // returned the E0.l.a marker; otherwise the instance stored on an earlier pass
                    // is reused, so g3_2.h gets the same action object while enabled and onClick
                    // stay the same.
                    if (changed || remembered == E0.l.a) {
                        remembered = new ClickAction(1, this.onClick, enabled);
                        composerImpl.j0(remembered);
                    }
                    composerImpl.p(false);
                    // The modifier is Q0.o_2.a passed through
                    // androidx.compose.foundation.layout.a_2.m with 8, and the remembered value is
                    // cast back to fi.a_2 for g3_2.h.
                    g3_2.h((fi.a_2) remembered, androidx.compose.foundation.layout.a_2.m(Q0.o_2.a, 8), false, null, IconContents.ICON, composerImpl, 196656, 28);
                }
                return z_2.a;
            }
            default: {
                q_2 skippable;
                if ((((Number) changedArg).intValue() & 17) == 16 && (skippable = (q_2) composer).C()) {
                    skippable.S();
                } else if (this.visible) {
                    HomeComponents.primaryButton(0, composer, this.onClick, this.enabled);
                }
                return z_2.a;
            }
        }
    }

    public ComposeGuard(boolean visible, boolean enabled, fi.a_2 onClick) {
        this.mode = 1;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
    }

}
