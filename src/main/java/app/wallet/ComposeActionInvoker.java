/*
 * Restart block for a wallet switch row: the constructor captures the row's inputs, and each
 * invoke redraws WalletSwitchRow with them under the composer it is given. All captured values are
 * final, so a redraw with different inputs needs a new instance.
 */
package app.wallet;

import kotlin.jvm.functions.Function1;

import resources.StringResolver;

import functions.EffectBlock;

import androidx.compose.runtime.Composer;
import composeruntime.ComposerKt;

import kotlin.Unit;

import app.home.WalletScreens;

public final class ComposeActionInvoker implements EffectBlock {
    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument is cast only to check its type; its value is not read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The row receives flags derived from 1 on every call.
        int changed = ComposerKt.updateChangedFlags(1);
        final String title = this.title;
        final String subtitle = this.subtitle;

        // Argument order must match WalletSwitchRow's parameter list exactly, since several
        // parameters share a type.
        WalletScreens.WalletSwitchRow(this.host, this.checked, this.onCheckedChange, this.loading, this.enabled, title, subtitle, composer, changed);
        return Unit.INSTANCE;
    }

    public final StringResolver host;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean loading;
    public final boolean enabled;
    public final String title;
    public final String subtitle;

    /**
     * The changed argument is accepted but not stored in any field.
     */
    public ComposeActionInvoker(
            final StringResolver host,
            final boolean checked,
            final Function1 onCheckedChange,
            final boolean loading,
            final boolean enabled,
            final String title,
            final String subtitle,
            final int changed
    ) {
        this.host = host;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.loading = loading;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }
}
