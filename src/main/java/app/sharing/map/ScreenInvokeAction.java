/*
 * Composable callback that draws either LocationPanels or LocationOverlay again with the same
 * captured config, callback, selection handler, items, checked state and enabled flag. Unlike the
 * other actions here, the caller passes variant directly: 0 picks LocationPanels.show and any
 * other value picks LocationOverlay.show.
 */
package app.sharing.map;

import java.util.List;

import kotlin.jvm.functions.Function1;

import screens.LocationOverlay;
import screens.LocationPanels;

public final class ScreenInvokeAction implements fi.d_2 {
    public final int variant;
    public final E8.g_2 config;
    public final fi.a_2 actionCallback;
    public final Function1 onSelect;
    public final List items;
    public final Boolean checked;
    public final boolean enabled;
    /**
     * Base changed flags from the caller; invoke ORs in 1 before passing them through E0.c_2.K, so
     * 4 becomes 5.
     */
    public final int changed;

    public ScreenInvokeAction(E8.g_2 config, fi.a_2 actionCallback, Function1 function1, List list, Boolean bool, boolean enabled, int i, int variant) {
        this.variant = variant;
        this.config = config;
        this.actionCallback = actionCallback;
        this.onSelect = function1;
        this.items = list;
        this.checked = bool;
        this.enabled = enabled;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        int changed = this.changed;
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = E0.c_2.K(changed | 1);
                Boolean checked = this.checked;
                boolean enabled = this.enabled;
                LocationPanels.show(this.config, this.actionCallback, this.onSelect, this.items, checked, enabled, composer, updatedFlags);
                return Ph.z_2.a;
            // Every variant other than 0, not just 1, takes this branch.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags2 = E0.c_2.K(changed | 1);
                Boolean checked2 = this.checked;
                boolean enabled2 = this.enabled;
                LocationOverlay.show(this.config, this.actionCallback, this.onSelect, this.items, checked2, enabled2, composer2, updatedFlags2);
                return Ph.z_2.a;
        }
    }
}
