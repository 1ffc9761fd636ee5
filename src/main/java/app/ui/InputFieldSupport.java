/*
 * Captures the arguments of hi.a_2.a so that the call can be replayed from invoke(composer,
 * flags). The constructor stores thirteen values plus a flags int. invoke() forwards the thirteen
 * values in constructor order, followed by the composer. The stored flags, with bit 0 forced on,
 * go through E0.c_2.K to form the last argument.
 */
package app.ui;

import F1.J_2;

import Ph.z_2;

import g0.j0_2;

import v0.e0_2;

public final class InputFieldSupport implements fi.d_2 {
    public final e0.k_2 contentPadding;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean isError;
    public final J_2 keyboardOptions;
    public final j0_2 shape;
    public final p0.f_2 interactionSource;
    public final e0_2 colors;
    public final M0.d_2 leadingIcon;
    public final M0.d_2 trailingIcon;
    public final M0.d_2 placeholder;
    public final fi.d_2 content;
    public final String text;
    public final int flags;

    /**
     * The arguments follow the position order of hi.a_2.a, so keyboardOptions sits third and the
     * three M0.d_2 slot lambdas follow it.
     */
    public InputFieldSupport(
            String text,
            fi.d_2 content,
            J_2 keyboardOptions,
            M0.d_2 leadingIcon,
            M0.d_2 trailingIcon,
            M0.d_2 placeholder,
            boolean enabled,
            boolean singleLine,
            boolean isError,
            e0.k_2 contentPadding,
            j0_2 shape,
            p0.f_2 interactionSource,
            e0_2 colors,
            int flags) {
        this.text = text;
        this.content = content;
        this.keyboardOptions = keyboardOptions;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.isError = isError;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsObj) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // This reads the field, not the invoke() parameter: a stored flags value of 6 becomes 7
        // here, and 7 is what E0.c_2.K receives.
        int flags = E0.c_2.K(this.flags | 1);
        hi.a_2.a(
                text,
                content,
                keyboardOptions,
                leadingIcon,
                trailingIcon,
                placeholder,
                enabled,
                singleLine,
                isError,
                contentPadding,
                shape,
                interactionSource,
                colors,
                c,
                flags);
        return z_2.a;
    }
}
