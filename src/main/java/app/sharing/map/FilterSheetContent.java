/*
 * Re-runs the FilterPill composable with the label, click handler, selection and enabled state
 * captured at construction. It takes a Composer, ignores its second argument, draws the pill once
 * and returns Unit.
 */
package app.sharing.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment2.FilterPill;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterSheetContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final boolean selected;
    public final boolean enabled;
    public final int defaults;

    public FilterSheetContent(String label, Function0 onClick, boolean selected, boolean enabled, int changed,
            int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.selected = selected;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The flags passed on come from the constant 1, not from a stored changed value, while the
        // defaults mask is forwarded as captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterPill.invoke(label, onClick, selected, enabled, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
