/*
 * Stores a value with a Modifier, two booleans and two ints, and draws one of two composables,
 * chosen by the constructor that was used. Kind 0 calls StatusViews.StatusText with a String. Kind
 * 1 calls ToggleComponent.Toggle with a PostalFieldHolder. In both branches changed | 1 goes
 * through E0.c_2.K, and flags goes as the last argument.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.otp.PostalFieldHolder;
import app.otp.ToggleComponent;
import app.payment2.StatusViews;

public final class StringComposable implements fi.d_2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a PostalFieldHolder for kind 1, cast back in invoke.
     */
    public final Object value;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean focused;
    public final int changed;
    public final int flags;

    /**
     * Sets kind 0. The modifier comes before enabled here, matching StatusText's parameter order.
     */
    public StringComposable(String value, Modifier modifier, boolean enabled, boolean focused, int changed, int flags) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focused = focused;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = E0.c_2.K(this.changed | 1);
                StatusViews.StatusText((String) this.value, this.modifier, this.enabled, this.focused, composer, changedFlags, this.flags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = E0.c_2.K(this.changed | 1);
                // Toggle takes enabled before modifier, which is the reverse of StatusText.
                ToggleComponent.Toggle((PostalFieldHolder) this.value, this.enabled, this.modifier, this.focused, composer2, changedFlags2, this.flags);
                return Unit.a;
        }
    }

    /**
     * Sets kind 1. enabled comes before modifier, matching Toggle's parameter order.
     */
    public StringComposable(PostalFieldHolder postalFieldHolder, boolean enabled, Modifier modifier, boolean focused, int changed, int flags) {
        this.kind = 1;
        this.value = postalFieldHolder;
        this.enabled = enabled;
        this.modifier = modifier;
        this.focused = focused;
        this.changed = changed;
        this.flags = flags;
    }
}
