/*
 * Replays a SelectionSheet call with the dismiss, style, resolver, options, selection and toggle
 * arguments captured at construction, so the sheet can be composed again with the same inputs. The
 * Composer comes from the call, and the incoming changed argument is ignored.
 */
package app.sharing.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment2.SelectionSheet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sheet.FilterStyle;
import strings.StringResolver;

public final class MapFilterComposable implements Function2 {
    public final Function0 onDismiss;
    public final FilterStyle style;
    public final StringResolver resolver;
    public final List options;
    public final boolean enabled;
    public final List selection;
    public final Function2 onSelect;
    public final Function0 onReset;
    public final Boolean firstToggle;
    public final Function1 onFirstToggle;
    public final Boolean secondToggle;
    public final Function1 onSecondToggle;
    /**
     * changed and changed1 are the two changed masks of the captured call. SelectionSheet has
     * twelve ordinary parameters, more than one mask covers, so the masks travel as a pair.
     */
    public final int changed;
    public final int changed1;

    public MapFilterComposable(Function0 onDismiss, FilterStyle style, StringResolver resolver, List options,
            boolean enabled, List selection, Function2 onSelect, Function0 onReset, Boolean firstToggle,
            Function1 onFirstToggle, Boolean secondToggle, Function1 onSecondToggle, int changed, int changed1) {
        this.onDismiss = onDismiss;
        this.style = style;
        this.resolver = resolver;
        this.options = options;
        this.enabled = enabled;
        this.selection = selection;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.firstToggle = firstToggle;
        this.onFirstToggle = onFirstToggle;
        this.secondToggle = secondToggle;
        this.onSecondToggle = onSecondToggle;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is set only on the first mask before updateChangedFlags rewrites both. The
        // force flag therefore travels in the mask that covers the leading parameters.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        SelectionSheet.invoke(onDismiss, style, resolver, options, enabled, selection, onSelect, onReset,
                firstToggle, onFirstToggle, secondToggle, onSecondToggle, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
