/*
 * Replays one of four composable calls with their saved arguments when invoked with a Composer and
 * a flags number. The general constructor takes the branch as its last argument. The five-argument
 * constructor always selects kind 0. Each branch casts target and style back to its own types. The
 * two int fields play different roles per branch: one is the change-flags word and the other is
 * passed through unchanged.
 */
package app.payment.ui;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceButtonStyle;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

import layout.Modifier2;

import app.dispatch4.PaymentMethodController;

import app.otp.FieldConfig;
import app.otp.ChatAlertState;
import app.otp.ChatViewModelState;

import app.payment2.InstallReferrerUi;

import functions.EffectBlock;

public final class ComposableWrapper implements EffectBlock {
    public final boolean confirmEnabled;
    /**
     * Chooses the branch in invoke. Values other than 0, 1 and 2 all fall through to the alert
     * branch.
     */
    public final int kind;
    public final int state;
    public final Object style;
    public final Object target;
    public final int type;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z = this.confirmEnabled;
                ChatViewModelState chatViewModelState = (ChatViewModelState) this.target;
                int i2 = this.state;
                Modifier2 modifier2 = (Modifier2) this.style;
                int i3 = this.type;
                // For kind 0, type is the flags word that gets the forced-recompose bit, and state
                // is a plain argument.
                ScreenContent.statusHeader(z, chatViewModelState, i2, modifier2, composer, ComposerKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // For kind 1, the roles swap: state becomes the flags word, and type is passed as
                // the trailing int.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.state | 1);
                PaymentMethodController paymentMethodController = (PaymentMethodController) this.target;
                boolean z2 = this.confirmEnabled;
                Modifier2 modifier22 = (Modifier2) this.style;
                int i4 = this.type;
                InstallReferrerUi.InstallReferrerContent(paymentMethodController, z2, modifier22, composer2, updateChangedFlags, i4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z3 = this.confirmEnabled;
                TeamPresenceButtonStyle teamPresenceButtonStyle = (TeamPresenceButtonStyle) this.style;
                int i5 = this.state;
                int i6 = this.type;
                ArticleViewState.TeamPresenceState presenceState = (ArticleViewState.TeamPresenceState) this.target;
                // Unlike the other branches, this one forwards the caller's flags number as is and
                // returns whatever the callee returns instead of Unit.
                return TeamPresenceComponentKt.b(presenceState, z3, teamPresenceButtonStyle, i5, i6, composer3, intValue2);
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int i7 = this.state;
                int i8 = this.type;
                // Same layout as kind 1: state is the flags word and type is the trailing int.
                ChatAlertState.alert((FieldConfig) this.target, this.confirmEnabled, (Modifier2) this.style, composer4, ComposerKt.updateChangedFlags(i7 | 1), i8);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is target, flag, style, then the two ints, then kind. For example, passing 3
     * as i3 makes invoke call ChatAlertState.alert.
     */
    public ComposableWrapper(Object obj, boolean z, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.confirmEnabled = z;
        this.style = obj2;
        this.state = i;
        this.type = i2;
    }

    /**
     * Note that the int i sits between the state object and the modifier here, and ends up in
     * state.
     */
    public ComposableWrapper(boolean z, ChatViewModelState chatViewModelState, int i, Modifier2 modifier2, int i2) {
        this.kind = 0;
        this.confirmEnabled = z;
        this.target = chatViewModelState;
        this.style = modifier2;
        this.state = i;
        this.type = i2;
    }
}
