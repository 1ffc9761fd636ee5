/*
 * Adapts one PaymentMethodEditor to a two-argument invoke call that draws one of three
 * PaymentMethodScreens composables: RemoveMethodSection for kind 0, SaveButton for kind 1, and
 * PaymentMethodActions for any other kind. Each branch casts the first argument to a Composer and
 * requires the second to be a non-null Integer. It then passes the editor on with flags built from
 * the stored changed value.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import app.payment2.PaymentMethodScreens;

public final class ActionDispatcher implements fi.d_2 {
    /**
     * Fixed at construction. Any value other than 0 or 1 takes the PaymentMethodActions branch, so
     * kind 2 and kind 7 behave the same.
     */
    public final int kind;

    public final PaymentMethodEditor editor;
    public final int changed;

    public ActionDispatcher(PaymentMethodEditor editor, int changed, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The low bit is always set before E0.c_2.K receives the value. For example, a
                // stored 6 becomes 7, and a stored 7 stays 7.
                int changedFlags = E0.c_2.K(this.changed | 1);
                PaymentMethodScreens.RemoveMethodSection(this.editor, composer, changedFlags);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = E0.c_2.K(this.changed | 1);
                PaymentMethodScreens.SaveButton(this.editor, composer2, changedFlags2);
                return Unit.a;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags3 = E0.c_2.K(this.changed | 1);
                PaymentMethodScreens.PaymentMethodActions(this.editor, composer3, changedFlags3);
                return Unit.a;
        }
    }
}
