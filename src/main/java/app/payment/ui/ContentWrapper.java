/*
 * Holds the full argument list of the main screen composable so that it can be re-run on
 * recomposition. The constructor stores eighteen values. invoke replays them to
 * ScreenContent.screen in constructor order, along with two change-flags words. Field names do not
 * describe their types; for example, changed holds the CheckboxHolder and layout holds the
 * FormState. Always go by the constructor's assignment, not by the name.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

import forms.FormHandler;

import kotlin.Unit;

import layout.Modifier2;

import app.otp.ChatViewModelState;
import app.otp.CheckboxHolder;
import app.otp.FieldController;
import app.otp.FieldIdentifier;
import app.otp.OtpFieldGroup;

import functions.ActionCallback;
import functions.EffectBlock;

import data.ScreenActions;
import data.SessionDataSource;

public final class ContentWrapper implements EffectBlock {
    public final CheckboxHolder changed;
    /**
     * Second change-flags word. It is forwarded without the forced-recompose bit.
     */
    public final int changed1;
    /**
     * First change-flags word. It gets bit 0 set on replay so the screen recomposes.
     */
    public final int changed2;
    public final ScreenActions enabled;
    public final FieldController fieldFirst;
    public final FieldController fieldSecond;
    public final FormHandler footer;
    public final ChatViewModelState formHandler;
    public final SessionDataSource header;
    public final FormState layout;
    public final boolean loading;
    public final ActionCallback modifier;
    public final OtpFieldGroup theme;
    public final boolean editable;
    public final Modifier2 contentModifier;
    public final boolean expanded;
    public final boolean processing;
    public final FieldIdentifier fieldIdentifier;

    /**
     * Parameter order here matches the argument order of the screen call. Reordering either one
     * without the other would pass values to the wrong parameters.
     */
    public ContentWrapper(FormState formState, FormHandler formHandler, boolean z, boolean z2, boolean z3, FieldController fieldController, FieldController fieldController2, ChatViewModelState chatViewModelState, OtpFieldGroup otpFieldGroup, FieldIdentifier fieldIdentifier, CheckboxHolder checkboxHolder, SessionDataSource sessionDataSource, ScreenActions screenActions, Modifier2 modifier2, boolean z4, ActionCallback actionCallback, int i, int i2) {
        this.layout = formState;
        this.footer = formHandler;
        this.editable = z;
        this.loading = z2;
        this.processing = z3;
        this.fieldFirst = fieldController;
        this.fieldSecond = fieldController2;
        this.formHandler = chatViewModelState;
        this.theme = otpFieldGroup;
        this.fieldIdentifier = fieldIdentifier;
        this.changed = checkboxHolder;
        this.header = sessionDataSource;
        this.enabled = screenActions;
        this.contentModifier = modifier2;
        this.expanded = z4;
        this.modifier = actionCallback;
        this.changed2 = i;
        this.changed1 = i2;
    }

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, a stored flags word of 4 becomes 5 before conversion, while changed1 is
        // converted as is.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed2 | 1);
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changed1);
        ScreenContent.screen(this.layout, this.footer, this.editable, this.loading, this.processing, this.fieldFirst, this.fieldSecond, this.formHandler, this.theme, this.fieldIdentifier, this.changed, this.header, this.enabled, this.contentModifier, this.expanded, this.modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
