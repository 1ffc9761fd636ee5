/*
 * Restart block for the wallet scaffold. The constructor captures eighteen inputs: callbacks,
 * texts, state, flags and the result handler. Each invoke redraws WalletScaffold with them under
 * the composer it is handed. Nothing is recomputed between calls, so the scaffold always sees the
 * values captured at construction.
 */
package app.wallet;

import kotlin.jvm.functions.Function1;

import resources.StringResolver;

import functions.ActionCallback;
import functions.EffectBlock;

import androidx.compose.runtime.Composer;
import composeruntime.ComposerKt;

import kotlin.Unit;

import app.home.WalletScreens;

public final class ComposeSectionInvoker implements EffectBlock {
    @Override
    public Object invoke(Object p1, Object p2) {
        // Only the composer is used; the boxed integer is cast solely to check its type.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags come from the constant 1 on every redraw, not from a stored value.
        int changed = ComposerKt.updateChangedFlags(1);
        final StringResolver host = this.host;
        final ActionCallback onDismiss = this.onDismiss;

        // The call is positional, and many neighbouring parameters share a type (ActionCallback,
        // String), so a reordered field compiles but swaps behaviour; keep this list aligned with
        // WalletScaffold.
        WalletScreens.WalletScaffold(host, onDismiss, this.code, this.timestamp, this.title, this.subtitle, this.state, this.onConfirm, this.onCancel, this.onBack, this.tag, this.enabled, this.isVisible, this.onResult, this.message, this.actionLabel, this.onAction, this.footer, composer, changed);
        return Unit.INSTANCE;
    }

    public final StringResolver host;
    public final ActionCallback onDismiss;
    public final int code;
    /**
     * Boxed, so it may be null.
     */
    public final Long timestamp;
    public final String title;
    public final String subtitle;
    public final WalletState state;
    public final ActionCallback onConfirm;
    public final ActionCallback onCancel;
    public final ActionCallback onBack;
    public final String tag;
    public final boolean enabled;
    /**
     * Boxed, so it may be null, unlike enabled.
     */
    public final Boolean isVisible;
    public final Function1 onResult;
    public final String message;
    public final String actionLabel;
    public final ActionCallback onAction;
    public final String footer;

    /**
     * The trailing changed argument is not kept.
     */
    public ComposeSectionInvoker(
            final StringResolver host,
            final ActionCallback onDismiss,
            final int code,
            final Long timestamp,
            final String title,
            final String subtitle,
            final WalletState state,
            final ActionCallback onConfirm,
            final ActionCallback onCancel,
            final ActionCallback onBack,
            final String tag,
            final boolean enabled,
            final Boolean isVisible,
            final Function1 onResult,
            final String message,
            final String actionLabel,
            final ActionCallback onAction,
            final String footer,
            final int changed
    ) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.code = code;
        this.timestamp = timestamp;
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.tag = tag;
        this.enabled = enabled;
        this.isVisible = isVisible;
        this.onResult = onResult;
        this.message = message;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.footer = footer;
    }
}
