/*
 * Carries a boolean plus one extra value into one of two status composables. Kind 0 calls
 * StatusViews.VisibleContent with M0.d_2 content. Kind 1 calls IndicatorViews.Indicator with a
 * Modifier.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.StatusViews;

public final class BooleanComposable implements fi.d_2 {
    public final int kind;
    public final boolean enabled;
    public final int changed;
    /**
     * Holds M0.d_2 content for kind 0 and a Modifier for kind 1. invoke casts it to match.
     */
    public final Object extra;

    public BooleanComposable(boolean enabled, M0.d_2 content, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.extra = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                int changedFlags = E0.c_2.K(this.changed | 1);
                StatusViews.VisibleContent(this.enabled, (M0.d_2) this.extra, composer, changedFlags);
                return Unit.a;
            default:
                // Kind 1 gives Indicator the stored changed as an ordinary argument, and E0.c_2.K
                // receives a fixed 1.
                int changedFlags2 = E0.c_2.K(1);
                IndicatorViews.Indicator(this.enabled, this.changed, (Modifier) this.extra, composer, changedFlags2);
                return Unit.a;
        }
    }

    /**
     * Sets kind 1. The int passed as changed is forwarded to Indicator as data.
     */
    public BooleanComposable(boolean enabled, int changed, Modifier modifier, int unused) {
        this.kind = 1;
        this.enabled = enabled;
        this.changed = changed;
        this.extra = modifier;
    }
}
