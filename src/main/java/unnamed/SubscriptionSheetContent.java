/*
 * Captures every argument of a SubscriptionContent call so the composable can be called again with
 * the same inputs. Invoke takes the composer from its first argument and forwards all stored
 * values in constructor order to SubscriptionUiHelpers.SubscriptionContent. The changed flags it
 * passes are rebuilt from the constant 1 and the stored flags, not from any flags of the caller.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import tormevan.rider.data.subscription.Subscription;
import tormevan.rider.data.subscription.SubscriptionsResponse;

import app.home.SubscriptionUiHelpers;

public final class SubscriptionSheetContent implements functions.EffectBlock {
    public final strings.StringResolver strings;
    public final functions.ActionCallback onBack;
    public final boolean isLoading;
    public final boolean showTip;
    public final SubscriptionsResponse response;
    public final Subscription subscription;
    public final Function1 onSelect;
    public final functions.ActionCallback onCancel;
    public final functions.ActionCallback onConfirm;
    public final boolean enabled;
    public final Integer selectedIndex;
    public final Function1 onChange;
    public final functions.ActionCallback onDismiss;
    public final functions.ActionCallback onRetry;
    public final Function1 onPay;
    /**
     * Holds a NavController despite its name. It is forwarded as the last content argument, just
     * before the composer.
     */
    public final NavController layoutParams;
    /**
     * Kept so each invoke can pass it through updateChangedFlags. The constructor's changed
     * argument is not stored.
     */
    public final int flags;

    public SubscriptionSheetContent(strings.StringResolver strings, functions.ActionCallback onBack, boolean isLoading,
            boolean showTip, SubscriptionsResponse response, Subscription subscription, Function1 onSelect,
            functions.ActionCallback onCancel, functions.ActionCallback onConfirm, boolean enabled, Integer selectedIndex,
            Function1 onChange, functions.ActionCallback onDismiss, functions.ActionCallback onRetry, Function1 onPay,
            NavController layoutParams, int changed, int flags) {
        this.strings = strings;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.showTip = showTip;
        this.response = response;
        this.subscription = subscription;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onPay = onPay;
        this.layoutParams = layoutParams;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        // The first flag word is always derived from 1 rather than from the original changed
        // value. The stored flags go through the same conversion on every call.
        SubscriptionUiHelpers.SubscriptionContent(this.strings, this.onBack, this.isLoading, this.showTip, this.response, this.subscription, this.onSelect, this.onCancel, this.onConfirm, this.enabled, this.selectedIndex, this.onChange, this.onDismiss, this.onRetry, this.onPay, this.layoutParams, composer, runtime.ComposerKt.updateChangedFlags(1), runtime.ComposerKt.updateChangedFlags(this.flags));
        Unit unit = Unit.INSTANCE;
        return unit;
    }

}
