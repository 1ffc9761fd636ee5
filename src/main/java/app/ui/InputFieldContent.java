/*
 * Captures the arguments of a text-field composable so that hi.a_2.b can be called later from
 * invoke(composer, flags) with the same values. The constructor copies nineteen values into final
 * fields. invoke() passes them back in that same order, followed by the composer and a flags value
 * from E0.c_2.K(1). Every field is final and set once, so repeated invocations replay identical
 * arguments; only the composer differs between calls.
 */
package app.ui;

import A1.V_2;

import F1.J_2;
import F1.z_2;

import kotlin.jvm.functions.Function1;

import q0.Z_2;
import q0.a0_2;

import v0.e0_2;

public final class InputFieldContent implements fi.d_2 {
    public final Function1 onValueChange;
    public final Q0.r_2 modifier;
    public final boolean enabled;
    public final M0.d_2 leadingIcon;
    public final M0.d_2 trailingIcon;
    public final M0.d_2 placeholder;
    public final boolean singleLine;
    public final String label;
    public final J_2 keyboardOptions;
    public final V_2 textStyle;
    public final a0_2 imeAction;
    public final Z_2 visualTransformation;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final e0.k_2 contentPadding;
    public final p0.f_2 interactionSource;
    public final e0_2 colors;
    public final z_2 textFieldState;

    /**
     * Argument order here must match the parameter order of hi.a_2.b, since invoke() forwards
     * fields by position. Swapping two arguments of the same type, such as leadingIcon and
     * trailingIcon or minLines and maxLines, still compiles but changes the field that gets drawn.
     */
    public InputFieldContent(
            z_2 textFieldState,
            Function1 onValueChange,
            Q0.r_2 modifier,
            boolean enabled,
            V_2 textStyle,
            M0.d_2 leadingIcon,
            M0.d_2 trailingIcon,
            M0.d_2 placeholder,
            boolean singleLine,
            String label,
            J_2 keyboardOptions,
            a0_2 imeAction,
            Z_2 visualTransformation,
            boolean readOnly,
            int minLines,
            int maxLines,
            e0.k_2 contentPadding,
            p0.f_2 interactionSource,
            e0_2 colors,
            int flags) {
        this.textFieldState = textFieldState;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.imeAction = imeAction;
        this.visualTransformation = visualTransformation;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object flagsObj) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // The constant 1 sets only bit 0 before E0.c_2.K, the same bit the other replay classes
        // force with |1; no stored bit is mixed in here.
        int flags = E0.c_2.K(1);
        hi.a_2.b(
                textFieldState,
                onValueChange,
                modifier,
                enabled,
                textStyle,
                leadingIcon,
                trailingIcon,
                placeholder,
                singleLine,
                label,
                keyboardOptions,
                imeAction,
                visualTransformation,
                readOnly,
                minLines,
                maxLines,
                contentPadding,
                interactionSource,
                colors,
                c,
                flags);
        return Ph.z_2.a;
    }
}
