/*
 * Captures every argument of a payment button call so the button can be composed later as a
 * two-argument lambda that takes the composer. The constructor only stores values. invoke forwards
 * them in the same order, adds the composer and two converted flag words, and never reads its
 * second argument.
 */
package app.payment.ui2;

import kotlin.Unit;
import functions.BiLambda;
import functions.NoArgLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class PaymentButtonWrapper implements BiLambda {
    public final boolean enabled;
    public final boolean loading;
    public final boolean selected;
    public final boolean visible;
    public final boolean outlined;
    public final int iconRes;
    public final Integer badge;
    public final boolean primary;
    public final String title;
    public final String subtitle;
    public final NoArgLambda onClick;
    public final String label;
    public final NoArgLambda onLongClick;
    public final Modifier modifier;
    public final float width;
    public final int padding;
    public final int elevation;
    public final int flags;

    public PaymentButtonWrapper(Modifier modifier, float width, boolean enabled, boolean loading, boolean selected, boolean visible, boolean outlined, int iconRes, Integer badge, boolean primary, String title, String subtitle, NoArgLambda onClick, String label, NoArgLambda onLongClick, int padding, int elevation, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.loading = loading;
        this.selected = selected;
        this.visible = visible;
        this.outlined = outlined;
        this.iconRes = iconRes;
        this.badge = badge;
        this.primary = primary;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.padding = padding;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is ORed into the first word only; the second word goes through updateChangedFlags
        // as stored, and flags is passed with no conversion.
        int i = ComposerKt.updateChangedFlags(this.padding | 1);
        int i2 = ComposerKt.updateChangedFlags(this.elevation);
        NoArgLambda onLongClick = this.onLongClick;
        // The argument order must match paymentButton exactly; many neighbours share a type
        // (booleans, Strings, the two callbacks), so a swap would still compile and pass the wrong
        // value.
        PaymentButtonComposables.paymentButton(this.modifier, this.width, this.enabled, this.loading, this.selected, this.visible, this.outlined, this.iconRes, this.badge, this.primary, this.title, this.subtitle, this.onClick, this.label, onLongClick, composer, i, i2, this.flags);
        return Unit.INSTANCE;
    }
}
