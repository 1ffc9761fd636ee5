/*
 * One restart callback type serving eleven composables: kind picks the target, and the four Object
 * slots and two int masks are read differently for each kind. Each constructor fixes which
 * argument lands in which slot, so the slots a branch casts must match the constructor used to
 * build it, or invoke fails with a ClassCastException. Kinds 0 to 3 call the composable directly
 * and return Unit; the rest pass the raw Composer and Integer to a Restart function and return
 * whatever it returns.
 */
package app.intercom.compose;

import components.ThemeShapes;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.core.ui.screens.apierror.DialogArgs;

import app.ride.routes.AlertComposable;

import app.home.ApiErrorDialogs;
import app.home.ScreenScaffold;

public final class ComposeDispatcher implements functions.EffectBlock {
    /**
     * Branch selector: 0 to 9 each have their own case, and any other value, negatives included,
     * falls to the theme restart.
     */
    public final int kind;
    /**
     * The slots are typed as Object because their meaning changes with kind; case 1 reads this one
     * as DialogArgs, while case 5 reads it as a Modifier.
     */
    public final Object $default$modalModifier;
    public final Object $default$border;
    public final Object $label;
    public final Object $modalAlignment;
    /**
     * First int mask: cases 0 to 2 set its bit 0 and pass it through updateChangedFlags, case 3
     * passes it unchanged before the Composer, and cases 4 and up pass it raw.
     */
    public final int changedFlags;
    /**
     * Second int mask: cases 0 to 2 pass it raw after the Composer, case 3 sets its bit 0 and
     * normalises it, and cases 4 and up pass it raw.
     */
    public final int changedFlags2;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before normalising, so a changedFlags of 6 reaches the call as
                // updateChangedFlags(7), while changedFlags2 goes through unchanged.
                AlertComposable.toggleAlert((functions.ActionCallback) this.$default$modalModifier, (Boolean) this.$default$border, (Boolean) this.$label, (lambdas.ComposableLambda) this.$modalAlignment, composer, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ApiErrorDialogs.apiErrorDialog((DialogArgs) this.$default$modalModifier, (resources.StringResolver) this.$default$border, (Function1) this.$label, (String) this.$modalAlignment, composer2, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order differs from the slot order: the constructor's first lambda,
                // kept in $modalAlignment, is passed first.
                ScreenScaffold.screenScaffold((lambdas.ComposableLambda) this.$modalAlignment, (lambdas.ComposableLambda) this.$default$modalModifier, (androidx.compose.ui.Modifier) this.$default$border, (foundation.ScrollState) this.$label, composer3, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The mask roles are swapped compared with cases 0 to 2: changedFlags is an
                // ordinary int argument, and changedFlags2 becomes the change mask.
                maps.LocationContent.locationContent((location.LocationState) this.$default$border, (functions.ActionCallback) this.$default$modalModifier, (contexts.ContextHolder) this.$label, (List) this.$modalAlignment, this.changedFlags, composer4, runtime.ComposerKt.updateChangedFlags(this.changedFlags2 | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                // Built through the Modifier-first constructor, which puts the Modifier in
                // $default$border and the callback in $default$modalModifier, matching these
                // casts.
                return FooterNoticeKt.clickableFooterNoticeRestart((androidx.compose.ui.Modifier) this.$default$border, (String) this.$label, (List) this.$modalAlignment, (functions.ActionCallback) this.$default$modalModifier, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return FooterNoticeKt.footerNoticeRestart((androidx.compose.ui.Modifier) this.$default$modalModifier, (String) this.$default$border, (String) this.$label, (List) this.$modalAlignment, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return GifGridKt.gifGridRestart((androidx.compose.ui.Modifier) this.$default$modalModifier, (List) this.$default$border, (Function1) this.$label, (Function1) this.$modalAlignment, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return MergedConversationRowKt.mergedConversationRowRestart((androidx.compose.ui.Modifier) this.$default$modalModifier, (String) this.$default$border, (String) this.$label, (Function1) this.$modalAlignment, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return HelpCenterCollectionDetailsScreenKt.collectionDetailsScreenRestart((HelpCenterViewModel) this.$default$modalModifier, (String) this.$default$border, (Function1) this.$label, (Function1) this.$modalAlignment, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Also relies on the Modifier-first constructor; the generic one would put the
                // Modifier in the slot cast here to ActionCallback.
                return PreviewBottomBarKt.previewBottomBarRestart((androidx.compose.ui.Modifier) this.$default$border, (PreviewUiState) this.$label, (Function1) this.$modalAlignment, (functions.ActionCallback) this.$default$modalModifier, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind outside 0 to 9 lands here, so a mistyped kind shows up as a cast
                // failure in this call.
                return IntercomThemeKt.intercomThemeRestart((IntercomColors) this.$default$modalModifier, (IntercomTypography) this.$default$border, (ThemeShapes) this.$label, (functions.EffectBlock) this.$modalAlignment, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Always builds kind 3; the LocationState goes into $default$border rather than
     * $default$modalModifier.
     */
    public ComposeDispatcher(location.LocationState locationState, functions.ActionCallback actionCallback, contexts.ContextHolder contextHolder, List list, int changedFlags, int changedFlags2) {
        this.kind = 3;
        this.$default$border = locationState;
        this.$default$modalModifier = actionCallback;
        this.$label = contextHolder;
        this.$modalAlignment = list;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Always builds kind 2, with the slots swapped: the first lambda goes to $modalAlignment and
     * the second to $default$modalModifier.
     */
    public ComposeDispatcher(lambdas.ComposableLambda composableLambda, lambdas.ComposableLambda composableLambda2, androidx.compose.ui.Modifier modifier2, foundation.ScrollState scrollState, int changedFlags, int changedFlags2) {
        this.kind = 2;
        this.$modalAlignment = composableLambda;
        this.$default$modalModifier = composableLambda2;
        this.$default$border = modifier2;
        this.$label = scrollState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Used for kinds 4 and 9, whose branches read the Modifier from $default$border and the
     * callback from $default$modalModifier.
     */
    public ComposeDispatcher(androidx.compose.ui.Modifier modifier, Object obj, Object obj2, functions.ActionCallback actionCallback, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.$default$border = modifier;
        this.$label = obj;
        this.$modalAlignment = obj2;
        this.$default$modalModifier = actionCallback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fills the slots in declaration order; cases 0, 1 and 5 to 8, and the default branch, read
     * them in that same order.
     */
    public ComposeDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.$default$modalModifier = obj;
        this.$default$border = obj2;
        this.$label = obj3;
        this.$modalAlignment = obj4;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
