/*
 * Two-argument callback that calls PhoneNumberUi.PhoneNumberTextField again with every value
 * captured at construction, plus the composer received as its first argument. The constructor
 * stores seventeen values and a flags int, and invoke passes them on in that same order.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneNumberTextFieldLambda implements fi.d_2 {
    /**
     * Flags captured with the other arguments; invoke uses them only after setting the low bit.
     */
    public final int $$changed;
    public final F1.z_2 $text;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $label;
    public final String $placeholder;
    public final PhoneNumberFieldState $state;
    public final boolean $isError;
    public final boolean $visualTransformation;
    public final String $cursorColor;
    public final boolean $singleLine;
    public final Q0.r_2 $modifier;
    public final F1.J_2 $textStyle;
    public final N1.m_2 $keyboardOptions;
    public final q0.a0_2 $keyboardActions;
    public final q0.Z_2 $interactionSource;
    public final Function1 $onValueChange;
    public final Function1 $onFocusChanged;

    public PhoneNumberTextFieldLambda(F1.z_2 text, boolean z, boolean z2, String str, String str2, PhoneNumberFieldState state, boolean z3, boolean z4, String str3, boolean z5, Q0.r_2 modifier, F1.J_2 textStyle, N1.m_2 layoutDirection, q0.a0_2 keyboardActions, q0.Z_2 interactionSource, Function1 function1, Function1 function12, int iUpdateChangedFlags2) {
        this.$text = text;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$label = str;
        this.$placeholder = str2;
        this.$state = state;
        this.$isError = z3;
        this.$visualTransformation = z4;
        this.$cursorColor = str3;
        this.$singleLine = z5;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        // The constructor's layoutDirection argument is kept here and passed on in the
        // keyboardOptions position.
        this.$keyboardOptions = layoutDirection;
        this.$keyboardActions = keyboardActions;
        this.$interactionSource = interactionSource;
        this.$onValueChange = function1;
        this.$onFocusChanged = function12;
        this.$$changed = iUpdateChangedFlags2;
    }

    @Override // fi.d_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed but ignored, so the flags come only from $$changed with
        // bit 0 set before E0.c_2.K. For example, 6 becomes 7, while 7 stays 7.
        int iUpdateChangedFlags2 = E0.c_2.K(this.$$changed | 1);
        F1.z_2 text = this.$text;
        q0.a0_2 keyboardActions = this.$keyboardActions;
        q0.Z_2 interactionSource = this.$interactionSource;
        Function1 function1 = this.$onValueChange;
        Function1 function12 = this.$onFocusChanged;
        // Argument order mirrors the constructor's, with the composer and flags appended, so a new
        // parameter must go into the same slot in both lists.
        PhoneNumberUi.PhoneNumberTextField(text, this.$enabled, this.$readOnly, this.$label, this.$placeholder, this.$state, this.$isError, this.$visualTransformation, this.$cursorColor, this.$singleLine, this.$modifier, this.$textStyle, this.$keyboardOptions, keyboardActions, interactionSource, function1, function12, composer2, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
