/*
 * Holds a text, a Modifier and an int, and draws that text through one of two composables, chosen
 * by the constructor that was used. The kind 0 path calls TextBlocks.Caption, and the kind 1 path
 * calls TextLabels.Label. The two paths use the stored int differently.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.TextBlocks;
import app.ride.routes.TextLabels;

public final class ActionInvoker implements fi.d_2 {
    public final int kind;

    public final String text;
    public final Modifier modifier;
    public final int flags;

    /**
     * Always sets kind 1, so invoke calls TextLabels.Label. Here flags becomes Label's final
     * argument and is not fed into E0.c_2.K.
     */
    public ActionInvoker(int unused, int flags, Modifier modifier, String text) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = E0.c_2.K(this.flags | 1);
                TextBlocks.Caption(this.text, this.modifier, composer, changedFlags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flags are not merged in here. E0.c_2.K receives a fixed 1, and flags
                // goes separately as the last argument.
                int changedFlags2 = E0.c_2.K(1);
                TextLabels.Label(this.text, this.modifier, composer2, changedFlags2, this.flags);
                return Unit.a;
        }
    }

    /**
     * Sets kind 0, so invoke calls TextBlocks.Caption with flags | 1 passed through E0.c_2.K.
     */
    public ActionInvoker(String text, Modifier modifier, int flags) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }
}
