/*
 * Holds up to two captured objects and two ints, and on invoke forwards them, together with the
 * Composer it is called with, to one of sixteen render functions chosen by kind. Cases 0 to 14
 * each name one target, and any other kind value, negative ones included, falls to the default,
 * which renders PaymentSection. Each case casts modifier and extra to the types its target
 * expects, so the constructor call and the kind must agree or invoke throws ClassCastException.
 * Three cases return Unit after calling a Render method; the rest return whatever their target
 * returns.
 */
package app.intercom.ui;

import android.net.Uri;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.io.File;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import functions.ActionCallback;
import functions.EffectBlock;

import app.payment2.PaymentSection;

import app.ride.routes.AppBar;
import app.ride.routes.RideSection;

// Composable callback; kind selects which composable receives the captured arguments.
public final class ComposableDispatchFunction implements EffectBlock {
    /**
     * Selects the branch in invoke; only the first constructor fixes it, to 0, while the other two
     * take it from the caller.
     */
    public final int kind;

    /**
     * Every kind except 3 casts this to Modifier. The first constructor fills it from its Modifier
     * parameter, the second from its first argument and the third from its second argument.
     */
    public final Object modifier;
    /**
     * Kind-specific payload, such as a callback, ride option, header args, Part, state object,
     * attachment, Uri or File; each case casts it to the one type its target needs.
     */
    public final Object extra;
    /**
     * Kind 0 passes this int as its target's first argument and kind 1 as the third. Kinds 2 to 14
     * pass it unchanged after the two objects. The default case ORs it with 1 and hands it to
     * ComposerKt.changedFlags.
     */
    public final int changed;
    /**
     * Kinds 0 and 1 OR this with 1 and hand it to ComposerKt.changedFlags. Kinds 2 to 14 pass it
     * unchanged, and the default case passes it raw as its last argument, so the two ints trade
     * roles between kind 0 and the default kind.
     */
    public final int flags;

    /**
     * Builds a kind 0 instance for AppBar. The parameter names do not match the fields: value is
     * stored in changed, and the parameter called changed is stored in flags. For example (5, m,
     * cb, 0) gives changed = 5 and flags = 0, so invoke calls AppBar.Render(5, m, cb, composer,
     * ComposerKt.changedFlags(1)).
     */
    public ComposableDispatchFunction(int value,
                                      Modifier modifier,
                                      ActionCallback onGoBack,
                                      int changed) {
        this.kind = 0;
        this.changed = value;
        this.modifier = modifier;
        this.extra = onGoBack;
        this.flags = changed;
    }

    /**
     * Stores the arguments in field order. Java picks this overload only when the second
     * argument's static type is not Modifier; if it is a Modifier, the third constructor is more
     * specific and wins, and the first two objects trade places.
     */
    public ComposableDispatchFunction(Object modifier,
                                      Object extra,
                                      int changed,
                                      int flags,
                                      int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.extra = extra;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Unlike the constructor above, this one swaps its first two arguments: the Modifier goes to
     * modifier and the other object to extra. Pick the constructor by which argument is the
     * Modifier.
     */
    public ComposableDispatchFunction(Object modifier,
                                      Modifier extra,
                                      int changed,
                                      int flags,
                                      int kind) {
        // Because the Modifier parameter is second, a call such as new
        // ComposableDispatchFunction(part, modifier, c, f, 4) still puts the Modifier in the
        // modifier field. Kind 4 then passes it to AskedAboutRowKt.a as the first argument.
        this.kind = kind;
        this.extra = modifier;
        this.modifier = extra;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Expects the Composer first and a boxed Integer second. Every branch unboxes the second
     * argument, so a null or non-Integer value throws before anything renders, even in branches
     * that then ignore it.
     */
    @Override
    public final Object invoke(Object value, Object changeFlags) {
        // The cast comes before the switch, so a first argument that is not a Composer fails for
        // every kind.
        Composer composer = (Composer) value;
        // Only kinds 2 to 14 use the unboxed flags; each passes them on as the last argument to
        // its target.
        int updatedFlags;
        switch (this.kind) {
            case 0:
                ((Integer) changeFlags).intValue();

                AppBar.Render(
                        this.changed,
                        (Modifier) this.modifier,
                        (ActionCallback) this.extra,
                        composer,
                        ComposerKt.changedFlags(this.flags | 1)
                );

                return Unit.INSTANCE;
            case 1:
                ((Integer) changeFlags).intValue();

                // Here extra goes first, the modifier second and the changed int third, unlike
                // kind 0, which leads with the int.
                RideSection.Render(
                        (RideOption) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        composer,
                        ComposerKt.changedFlags(this.flags | 1)
                );

                return Unit.INSTANCE;
            case 2:
                updatedFlags = ((Integer) changeFlags).intValue();

                // In kinds 2 to 14 the target receives both objects, both ints, the composer and
                // the unboxed flags. Its result becomes invoke's result instead of Unit.
                return TicketHeaderKt.a(
                        (Modifier) this.modifier,
                        (TicketStatusHeaderArgs) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 3:
                updatedFlags = ((Integer) changeFlags).intValue();

                // Here the modifier field holds the AiAnswerInfo, not a Modifier, so this kind
                // must be built with that object in the modifier slot.
                return AnswerInfoDialogKt.b(
                        (AiAnswerInfo) this.modifier,
                        (ActionCallback) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 4:
                updatedFlags = ((Integer) changeFlags).intValue();

                return AskedAboutRowKt.a(
                        (Modifier) this.modifier,
                        (Part) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 5:
                updatedFlags = ((Integer) changeFlags).intValue();

                // Kinds 5, 6, 8 and 10 to 13 put the payload ahead of the modifier in the call,
                // while kinds 2, 4, 7, 9 and 14 lead with the modifier. The fields themselves are
                // read the same way in both groups.
                return ExpandedTeamPresenceLayoutKt.a(
                        (ExpandedTeamPresenceState) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 6:
                updatedFlags = ((Integer) changeFlags).intValue();

                return CollectionSummaryComponentKt.b(
                        (CollectionDetailsUiState.Content) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 7:
                updatedFlags = ((Integer) changeFlags).intValue();

                return HomeHeaderKt.c(
                        (Modifier) this.modifier,
                        (HomeUiState.Content.ContentHeader) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 8:
                updatedFlags = ((Integer) changeFlags).intValue();

                return InAppNotificationCardKt.a(
                        (Conversation) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 9:
                updatedFlags = ((Integer) changeFlags).intValue();

                return AttachmentBlockKt.c(
                        (Modifier) this.modifier,
                        (BlockAttachment) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 10:
                updatedFlags = ((Integer) changeFlags).intValue();

                return ErrorComponentKt.a(
                        (SurveyState.Error) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 11:
                updatedFlags = ((Integer) changeFlags).intValue();

                return LoadingComponentKt.a(
                        (SurveyState.Loading) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 12:
                updatedFlags = ((Integer) changeFlags).intValue();

                return TicketTimelineCardKt.a(
                        (TicketTimelineCardState) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 13:
                updatedFlags = ((Integer) changeFlags).intValue();

                return TicketsEmptyScreenKt.b(
                        (EmptyState) this.extra,
                        (Modifier) this.modifier,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            case 14:
                updatedFlags = ((Integer) changeFlags).intValue();

                return PreviewUriKt.a(
                        (Modifier) this.modifier,
                        (Uri) this.extra,
                        this.changed,
                        this.flags,
                        composer,
                        updatedFlags
                );
            // Reached by any kind outside 0 to 14. The int roles flip here: changed is ORed with 1
            // for ComposerKt.changedFlags, and flags goes last unchanged. With changed = 0 and
            // flags = 3, the call ends with changedFlags(1), 3.
            default:
                ((Integer) changeFlags).intValue();

                PaymentSection.Render(
                        (Modifier) this.modifier,
                        (File) this.extra,
                        composer,
                        ComposerKt.changedFlags(this.changed | 1),
                        this.flags
                );

                return Unit.INSTANCE;
        }
    }
}
