/*
 * Lays out the decoration of an outlined text field as a six-argument composable that receives
 * alpha, content color, color and placeholder alpha on every call. invoke() first fills in the
 * changed bits for any of these four values the caller left unset. It then either calls S() or
 * builds the optional leading, trailing and placeholder slots and resolves colors from the e0_2
 * object stored as textStyle. Finally it passes everything to FieldLayout.Layout, and any slot
 * whose source lambda is null reaches it as null.
 */
package app.ui;

import androidx.compose.runtime.State;

import Ph.z_2;

import g0.j0_2;

import v0.e0_2;

public final class OutlinedTextFieldLayout implements fi.h_2 {
    public final M0.d_2 leading;
    public final M0.d_2 trailing;
    public final String label;
    public final e0_2 textStyle;
    public final boolean enabled;
    public final boolean singleLine;
    public final M0.d_2 placeholder;
    public final p0.f_2 shape;
    public final fi.d_2 content;
    public final boolean isError;
    public final j0_2 colors;
    public final boolean hasFocus;

    public OutlinedTextFieldLayout(
            M0.d_2 leading,
            M0.d_2 trailing,
            String label,
            e0_2 textStyle,
            boolean enabled,
            boolean singleLine,
            e0.k_2 contentPadding,
            M0.d_2 placeholder,
            p0.f_2 shape,
            fi.d_2 content,
            boolean isError,
            j0_2 colors,
            boolean hasFocus) {
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.shape = shape;
        this.content = content;
        this.isError = isError;
        this.colors = colors;
        this.hasFocus = hasFocus;
    }

    @Override
    public final Object invoke(Object alphaObj, Object contentColorObj, Object colorObj, Object placeholderAlphaObj, Object composer, Object flagsObj) {
        float alpha = ((Number) alphaObj).floatValue();
        long contentColor = ((X0.q_2) contentColorObj).a;
        long color = ((X0.q_2) colorObj).a;
        float placeholderAlpha = ((Number) placeholderAlphaObj).floatValue();
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int flags = ((Number) flagsObj).intValue();
        int newFlags = flags;
        // Each two-bit group is decided only if the caller left it zero: for alpha, the 6 bits
        // become 4 when d(alpha) returns true and 2 otherwise. The later groups follow the same
        // pattern with masks 48, 384 and 3072.
        if ((flags & 6) == 0) {
            newFlags |= ((E0.q_2) c).d(alpha) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            newFlags |= ((E0.q_2) c).f(contentColor) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            newFlags |= ((E0.q_2) c).f(color) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            newFlags |= ((E0.q_2) c).d(placeholderAlpha) ? 2048 : 1024;
        }
        // Mask 9363 is bit 0 plus the values 2, 16, 128, 1024 and 8192. A result of 9362 means all
        // five of those are set and bit 0 is clear; only then, and only if C() returns true, is
        // S() called instead of drawing.
        if ((newFlags & 9363) != 9362 || !((E0.q_2) c).C()) {
            ((E0.q_2) c).Y(-914409223);
            M0.d_2 leadingIcon = leading == null ? null : M0.e_2.d(
                    -424665208,
                    new ChipIconLayout(alpha, color, leading, hasFocus, contentColor),
                    (E0.q_2) c);
            ((E0.q_2) c).p(false);
            ((E0.q_2) c).Y(-914386744);
            // A trailing slot is built only when trailing is non-null, label is empty and
            // placeholderAlpha is above zero; an empty label with placeholderAlpha 0 still yields
            // null.
            M0.d_2 trailingIcon = trailing != null
                    && label.length() == 0
                    && placeholderAlpha > 0.0f
                    ? M0.e_2.d(
                    154418702,
                    new AlphaSlotContent(placeholderAlpha, textStyle, enabled, trailing),
                    (E0.q_2) c)
                    : null;
            ((E0.q_2) c).p(false);
            long stateColor = ((X0.q_2) textStyle.b(
                    (E0.q_2) c,
                    enabled,
                    singleLine).getValue()).a;
            ((E0.q_2) c).Y(-914363597);
            ((E0.q_2) c).p(false);
            long textColor = ((X0.q_2) textStyle.c(
                    (E0.q_2) c,
                    enabled,
                    singleLine).getValue()).a;
            ((E0.q_2) c).Y(-914353868);
            M0.d_2 iconSlot = placeholder == null ? null : M0.e_2.d(
                    -1742107582,
                    new IconSlot(textColor, placeholder),
                    (E0.q_2) c);
            ((E0.q_2) c).p(false);
            Q0.o_2 base = Q0.o_2.a;
            ((E0.q_2) c).Y(-1423938813);
            e1_2 containerColor = E0.c_2.E(
                    new X0.q_2(textStyle.o),
                    (E0.q_2) c);
            ((E0.q_2) c).p(false);
            // The container color comes from the o field of textStyle through E0.c_2.E and is
            // passed, with shape, to androidx.compose.foundation.a_2.b, starting from Q0.o_2.a.
            Q0.r_2 modifier = androidx.compose.foundation.a_2.b(
                    base,
                    ((X0.q_2) containerColor.getValue()).a,
                    shape);
            // Shifting newFlags left by 21 and masking with 0x1c00000 moves its bits 1 to 3, which
            // include the alpha group, to bits 22 to 24; for example, newFlags 4 gives 0x800000.
            FieldLayout.Layout(
                    modifier,
                    content,
                    leadingIcon,
                    trailingIcon,
                    null,
                    iconSlot,
                    isError,
                    alpha,
                    colors,
                    (E0.q_2) c,
                    (newFlags << 21) & 0x1c00000);
        } else {
            ((E0.q_2) c).S();
        }
        return z_2.a;
    }
}
