/*
 * Shows a selection sheet for choosing a subscription area, and declares the callback a subclass
 * implements. showSubscriptionAreaSelect resolves the sheet title through the composition's
 * StringResolver, remembering it until the resolver changes. It passes the action callback to the
 * sheet and the list and selection function to the sheet content. Subclasses must supply
 * onAreaSelected, and isEnabled accepts every item unless it is overridden.
 */
package app.payment2;

import java.util.List;

import content.SheetContentLambda;
import functions.ActionCallback;
import items.SelectionItem;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambdas;
import navigation.NavigationHost;
import restart.RestartLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScope;
import shared.Dependency;
import sheets.SelectionSheet;
import strings.StringResolver;

public abstract class SubscriptionAreaPicker {
    public static Dependency dependency;

    public static final void showSubscriptionAreaSelect(final List list, final Function1 function1, final ActionCallback actionCallback, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-998837219);
        // Each argument gets a two-bit slot: 4, 32 and 256 mark a changed instance, while 2, 16
        // and 128 mark an unchanged one.
        int dirty = i | (composerImpl.changedInstance(list) ? 4 : 2) | (composerImpl.changedInstance(function1) ? 32 : 16) | (composerImpl.changedInstance(actionCallback) ? 256 : 128);
        // Skips recomposition when no argument changed.
        if ((dirty & 147) != 146 || !composerImpl.getSkipping()) {
            StringResolver stringResolver = (StringResolver) composerImpl.consume(NavigationHost.localStringResolver);
            composerImpl.startReplaceGroup(5004770);
            // The title is resolved again only when the resolver changes or nothing is remembered
            // yet; the replace group keeps this remembered slot in a fixed position.
            boolean resolverChanged = composerImpl.changed(stringResolver);
            Object remembered = composerImpl.rememberedValue();
            if (resolverChanged || remembered == ComposerDefaults.EMPTY) {
                remembered = stringResolver.resolve("subscription.area.select");
                composerImpl.updateRememberedValue(remembered);
            }
            String title = (String) remembered;
            composerImpl.end(false);
            // Shifting by 6 moves actionCallback's bits into the lowest slot, since it is the
            // sheet's first argument; for a changed callback 256 >> 6 is 4, and & 14 keeps that
            // slot.
            int shifted = dirty >> 6;
            SelectionSheet.show(actionCallback, null, title, null, false, null, false, null, null, ComposableLambdas.rememberLambda(1530401187, new SheetContentLambda(2, list, function1), composerImpl), composerImpl, (shifted & 14) | 805306368, 506);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda is given the original flags i, not the computed dirty value.
            scope.block = new RestartLambda(list, function1, actionCallback, i, 23);
        }
    }

    public boolean isEnabled(SelectionItem item) {
        // Every item is treated as enabled, including null.
        return true;
    }

    public abstract void onAreaSelected(String str);
}
