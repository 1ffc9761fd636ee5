/*
 * Captures the arguments of one composable call, up to three object slots plus two ints, and
 * replays that call when invoked with a Composer and an int. caseIndex picks one of twenty-nine
 * branches. Three constructors fix the index along with the slots its branch reads, and the other
 * three take the index as a parameter and differ only in how their arguments map onto first,
 * second and third. Each branch casts the slots back to the types its target needs, so a caseIndex
 * that does not match the stored values can fail with ClassCastException at invoke time. Cases 0
 * to 3 and the default return Unit; cases 4 to 27 return their target's result.
 */
package app.intercom.ui;

import app.intercom.compose.ComposeBlock;
import app.ui.polling.PollingConfig;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import java.io.File;
import java.util.List;

public final class RecomposeLambda implements functions.EffectBlock {
    /**
     * Branch selector: 0 to 27 have their own branch, and every other value, including the 28 set
     * by the String and File constructor, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Forwarded int; in cases 0 and 2 it is the value passed through updateChangedFlags, and in
     * every other branch it is passed unchanged.
     */
    public final int flags;
    /**
     * The three slots have no fixed meaning: third is a Modifier2 in most cases but a String in 11
     * and 21, a List in 15, a TicketFilter in 25 and a callback in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Second forwarded int; in cases 1, 3 and the default it is the value passed through
     * updateChangedFlags, and elsewhere it is passed unchanged.
     */
    public final int changedBits;

    /**
     * Fixes caseIndex 3, whose branch casts first to ColorProvider, second to Alignment2 and third
     * to Modifier2, exactly the types this signature stores.
     */
    public RecomposeLambda(int flags, graphics.ColorProvider first, modifier.Alignment2 second, modifier.Modifier2 third,
            int changedBits) {
        caseIndex = 3;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every branch casts o to Composer and checks o1 as an Integer, through getClass, intValue
        // or unboxing, so a null o1 throws NullPointerException before any target runs.
        switch (caseIndex) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // The int argument is checked and then dropped; the changed word is built from
                    // flags with its lowest bit set, and changedBits follows as a separate
                    // trailing argument.
                    int changed = runtime.ComposerKt.updateChangedFlags(flags | 1);
                    app.ride.routes.TextStyleBase textStyle = (app.ride.routes.TextStyleBase) second;
                    int bits = changedBits;
                    app.ride.routes.ContentComposables.IconLabel((String) first, (modifier.Modifier2) third, textStyle, composer, changed, bits);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // The two ints swap roles compared with case 0: changedBits supplies the
                    // changed word, and flags is passed as Content's second parameter.
                    int changed = runtime.ComposerKt.updateChangedFlags(changedBits | 1);
                    lambdas.ComposableLambda lambda = (lambdas.ComposableLambda) second;
                    app.ride.routes.BlockComposables.Content((ComposeBlock) first, flags, (modifier.Modifier2) third, lambda, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // Same int handling as case 0: flags builds the changed word and changedBits
                    // follows as a trailing argument.
                    int changed = runtime.ComposerKt.updateChangedFlags(flags | 1);
                    modifier.Modifier2 c1 = (modifier.Modifier2) third;
                    int bits = changedBits;
                    app.home.PollingView.Show((PollingConfig) first, (functions.ActionCallback) second, c1, composer, changed, bits);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // Same int handling as case 1, with flags as Section's leading argument; this
                    // is the branch selected by the ColorProvider constructor.
                    int changed = runtime.ComposerKt.updateChangedFlags(changedBits | 1);
                    modifier.Alignment2 f = (modifier.Alignment2) second;
                    modifier.Modifier2 c1 = (modifier.Modifier2) third;
                    app.payment2.PaymentSection.Section(flags, (graphics.ColorProvider) first, f, c1, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // From here through case 27, the int argument is unboxed and passed to the
                    // target, both stored ints go through unchanged, and the target's return value
                    // is returned in place of Unit.
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded conversationEnded = (io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // first holds the callback and third the modifier here, so this case must be
                    // built with a constructor that stores them in that arrangement.
                    return io.intercom.android.sdk.m5.components.ConversationEndedCardKt.c((modifier.Modifier2) third, (functions.ActionCallback) first, conversationEnded, flags, bits, composer, intValue);
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String title = (String) first;
                    functions.EffectBlock effect = (functions.EffectBlock) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // second holds another EffectBlock here and is passed through to the scaffold
                    // unchanged, next to the title from first.
                    return io.intercom.android.sdk.m5.components.HomeCardScaffoldKt.a((modifier.Modifier2) third, title, effect, flags, bits, composer, intValue);
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String title = (String) first;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // The target takes the modifier first even though it is stored in third; the
                    // title is in first and the FontWeight in second.
                    return io.intercom.android.sdk.m5.components.TicketHeaderKt.d((modifier.Modifier2) third, title, (fonts.FontWeight) second, flags, bits, composer, intValue);
                }
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    modifier.Modifier2 c = (modifier.Modifier2) third;
                    AvatarWrapper avatar = (AvatarWrapper) first;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // The avatar sits in first and its style in second, while the modifier again
                    // leads the target's argument list from third.
                    return io.intercom.android.sdk.m5.components.avatar.AvatarIconKt.m(c, avatar, (graphics.AvatarStyle) second, flags, bits, composer, intValue);
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.m5.conversation.states.ConversationUiState.Error error = (io.intercom.android.sdk.m5.conversation.states.ConversationUiState.Error) first;
                    functions.ActionCallback action = (functions.ActionCallback) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt.b(error, action, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 9:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    List list = (List) first;
                    List items = (List) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // Two Lists are stored here, so swapping first and second at construction
                    // would go unnoticed by the casts and only change which list the target
                    // receives.
                    return io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt.a(list, items, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 10:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    modifier.Modifier2 c = (modifier.Modifier2) third;
                    io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState presence = (io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt.b(c, (String) first, presence, flags, bits, composer, intValue);
                }
            case 11:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String title = (String) first;
                    String subtitle = (String) third;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // Unlike most cases, third holds a String, the subtitle, and second holds the
                    // callback passed last.
                    return io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt.a(title, subtitle, (functions.ActionCallback) second, flags, bits, composer, intValue);
                }
            case 12:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String text = (String) first;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt.c(text, (modifier.Modifier2) third, (functions.ActionCallback) second, flags, bits, composer, intValue);
                }
            case 13:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String text = (String) first;
                    AvatarWrapper avatar = (AvatarWrapper) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt.b((modifier.Modifier2) third, text, avatar, flags, bits, composer, intValue);
                }
            case 14:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    return io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt.d((List) first, (StreamingPart) second, (modifier.Modifier2) third, this.flags, this.changedBits, composer, intValue);
                }
            case 15:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    // third holds a List here rather than a modifier, the view model is in first
                    // and the callback in second.
                    return io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt.a((io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel) first, (List) third, (functions.ActionCallback) second, this.flags, this.changedBits, composer, intValue);
                }
            case 16:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    ArticleSearchResultRow.ArticleResultRow row = (ArticleSearchResultRow.ArticleResultRow) first;
                    kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // second is a Function1 here, not an ActionCallback, and is passed to the
                    // target as the row's click handler.
                    return io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt.b(row, onClick, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 17:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow.ArticleRow row = (io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow.ArticleRow) first;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt.d((modifier.Modifier2) third, row, (kotlin.jvm.functions.Function1) second, flags, bits, composer, intValue);
                }
            case 18:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData row = (io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData) first;
                    kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt.c(row, onClick, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 19:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.m5.home.states.HomeUiState.Error.ErrorHeader header = (io.intercom.android.sdk.m5.home.states.HomeUiState.Error.ErrorHeader) first;
                    functions.ActionCallback action = (functions.ActionCallback) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt.g((modifier.Modifier2) third, header, action, flags, bits, composer, intValue);
                }
            case 20:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.models.Conversation conversation = (io.intercom.android.sdk.models.Conversation) first;
                    AppConfig config = (AppConfig) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.m5.notification.ChatFullNotificationKt.f(conversation, config, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 21:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String subtitle = (String) third;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // All three slots hold Strings here, so the order in which a constructor
                    // assigns first, second and third alone decides which text goes where.
                    return io.intercom.android.sdk.m5.notification.InAppNotificationCardKt.d((String) first, subtitle, (String) second, flags, bits, composer, intValue);
                }
            case 22:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.blocks.lib.models.Block block = (io.intercom.android.sdk.blocks.lib.models.Block) first;
                    modifier.Modifier2 c = (modifier.Modifier2) third;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // The block is in first and the Function1 in second, and the modifier from
                    // third sits between them in the target's arguments.
                    return io.intercom.android.sdk.survey.block.CodeBlockKt.c(block, c, (kotlin.jvm.functions.Function1) second, flags, bits, composer, intValue);
                }
            case 23:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.survey.TopBarState state = (io.intercom.android.sdk.survey.TopBarState) first;
                    functions.ActionCallback action = (functions.ActionCallback) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt.g(state, action, (modifier.Modifier2) third, flags, bits, composer, intValue);
                }
            case 24:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    String text = (String) first;
                    io.intercom.android.sdk.models.FileType type = (io.intercom.android.sdk.models.FileType) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    return io.intercom.android.sdk.tickets.FIleAttachmentListKt.d((modifier.Modifier2) third, text, type, flags, bits, composer, intValue);
                }
            case 25:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.Content content = (io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.Content) first;
                    lists.TicketFilter c = (lists.TicketFilter) third;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // third holds the ticket filter and second the Function1 passed after it; the
                    // content state is in first.
                    return io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt.a(content, c, (kotlin.jvm.functions.Function1) second, flags, bits, composer, intValue);
                }
            case 26:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    functions.ComposableContent content = (functions.ComposableContent) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // The card style is in first and the composable content in second, while the
                    // target takes the modifier from third first.
                    return io.intercom.android.sdk.ui.component.IntercomCardKt.b((modifier.Modifier2) third, (io.intercom.android.sdk.ui.component.IntercomCardStyle.Style) first, content, flags, bits, composer, intValue);
                }
            case 27:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    IntercomPreviewFile file = (IntercomPreviewFile) second;
                    int flags = this.flags;
                    int bits = this.changedBits;
                    // first must be a PreviewUri and second an IntercomPreviewFile, so they must
                    // be stored in that order at construction.
                    return io.intercom.android.sdk.ui.preview.ui.PreviewUriKt.h((modifier.Modifier2) third, (preview.PreviewUri) first, file, flags, bits, composer, intValue);
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).intValue();
                    // Serves index 28 and any other index without a case; intValue only checks the
                    // argument, the changed word comes from changedBits as in case 1, and the
                    // callback is read from third and the File from second.
                    int changed = runtime.ComposerKt.updateChangedFlags(changedBits | 1);
                    app.payment2.FileComposables.Show(flags, (String) first, (functions.ActionCallback) third, (File) second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes caseIndex 28, which has no case label and so reaches the default branch; the File goes
     * into second and the callback into third to match that branch's casts.
     */
    public RecomposeLambda(int flags, String first, functions.ActionCallback third, File second, int changedBits) {
        caseIndex = 28;
        this.flags = flags;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex 1, whose branch expects the block in first, the composable lambda in second
     * and the modifier in third.
     */
    public RecomposeLambda(ComposeBlock first, int flags, modifier.Modifier2 third, lambdas.ComposableLambda second, int changedBits) {
        caseIndex = 1;
        this.first = first;
        this.flags = flags;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Generic form that stores its first parameter in third; the caller supplies caseIndex and
     * must pick one whose branch casts third, first and second to the types passed here.
     */
    public RecomposeLambda(modifier.Modifier2 third, Object first, Object second, int flags, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Generic form that stores its parameters in slot order first, second, third.
     */
    public RecomposeLambda(Object first, Object second, modifier.Modifier2 third, int flags, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Generic form that stores its second parameter in third and its third in second; because
     * these parameters are plain Object, calling the wrong form of the three swaps slots with no
     * compile-time error.
     */
    public RecomposeLambda(Object first, Object third, Object second, int flags, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
        this.changedBits = changedBits;
    }
}
