/*
 * Decorates a text field as a three-argument composable that receives the inner text-field lambda.
 * It reads the current text from state.a.b and picks one of two padding values depending on
 * whether a placeholder exists. It then passes the text, the inner lambda and the stored settings
 * to hi.a_2.a by position.
 */
package app.ui;

import F1.J_2;
import F1.z_2;

import g0.j0_2;

import v0.e0_2;
import v0.t1_2;

public final class TextFieldScaffold implements fi.e_2 {
    public final z_2 state;
    public final M0.d_2 placeholder;
    public final J_2 textStyle;
    public final M0.d_2 leadingIcon;
    public final M0.d_2 trailingIcon;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean isError;
    public final e0.k_2 colors;
    public final p0.f_2 keyboardOptions;
    public final e0_2 interactionSource;

    public TextFieldScaffold(z_2 state, M0.d_2 placeholder, J_2 textStyle,
            M0.d_2 leadingIcon, M0.d_2 trailingIcon, boolean enabled,
            boolean singleLine, boolean isError, e0.k_2 colors, p0.f_2 keyboardOptions,
            e0_2 interactionSource) {
        this.state = state;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.isError = isError;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        fi.d_2 inner = (fi.d_2) innerTextField;
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 6) == 0) {
            // Only if the caller left the 6 bits unset does i(inner) decide them: 4 when it
            // returns true and 2 otherwise.
            flags |= ((E0.q_2) c).i(inner) ? 4 : 2;
        }
        // Mask 19 covers the values 1, 2 and 16. A result of 18 means 2 and 16 are set and bit 0
        // is clear; only then, and only if C() returns true, is S() called.
        if ((flags & 19) != 18 || !((E0.q_2) c).C()) {
            String text = state.a.b;
            // A non-null placeholder selects t1_2.e and a null one selects t1_2.f; both are
            // applied to t1_2.a.
            j0_2 padding = placeholder == null ? t1_2.f(t1_2.a) : t1_2.e(t1_2.a);
            // The expression (flags << 3) & 112 moves bits 1 to 3 of flags to bits 4 to 6, so
            // flags 4 becomes 32.
            hi.a_2.a(
                    text,
                    inner,
                    textStyle,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    enabled,
                    singleLine,
                    isError,
                    colors,
                    padding,
                    keyboardOptions,
                    interactionSource,
                    c,
                    (flags << 3) & 112);
        } else {
            ((E0.q_2) c).S();
        }
        return Ph.z_2.a;
    }
}
