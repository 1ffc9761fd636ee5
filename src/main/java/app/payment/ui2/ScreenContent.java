/*
 * Stores fourteen values and forwards them to TextFields.Field. Twelve go as content arguments,
 * followed by the Composer, flags derived from changed, and the raw flags value. invoke only
 * checks the type of the caller's Integer and does not merge its value.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.TextFields;
import kotlin.jvm.functions.Function1;

public final class ScreenContent implements fi.d_2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final Function1 onAction;
    public final M0.d_2 content;
    public final boolean enabled;
    public final boolean loading;
    public final F1.J_2 textStyle;
    public final q0.a0_2 lazyState;
    public final q0.Z_2 listState;
    public final p0.f_2 shape;
    public final v0.e0_2 colors;
    /**
     * Has its low bit set before E0.c_2.K. For example, 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed unchanged as Field's last argument.
     */
    public final int flags;

    public ScreenContent(String title, String subtitle, Modifier modifier, Function1 onAction, M0.d_2 content, boolean enabled, boolean loading, F1.J_2 textStyle, q0.a0_2 lazyState, q0.Z_2 listState, p0.f_2 shape, v0.e0_2 colors, int changed, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onAction = onAction;
        this.content = content;
        this.enabled = enabled;
        this.loading = loading;
        this.textStyle = textStyle;
        this.lazyState = lazyState;
        this.listState = listState;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = E0.c_2.K(this.changed | 1);
        // title and subtitle are both Strings, and enabled and loading are both booleans. A
        // reordering here would compile but would show the wrong values.
        TextFields.Field(this.title, this.subtitle, this.modifier, this.onAction, this.content, this.enabled, this.loading, this.textStyle, this.lazyState, this.listState, this.shape, this.colors, composer, changedFlags, this.flags);
        return Unit.a;
    }
}
