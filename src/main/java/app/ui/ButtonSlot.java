/*
 * Acts as a three-argument composable lambda whose behaviour depends on which constructor built
 * it. The text-field constructor sets kind 0 and keeps the color snapshot in content and the
 * source object in text. The payment constructor sets kind 1 and keeps the click callback in
 * content and the label in text. invoke() casts these shared Object fields back according to kind,
 * so a field's meaning holds only together with kind.
 */
package app.ui;

import Ph.z_2;

import app.payment.ui2.PaymentComposables;

import p1.x_2;

import v0.e0_2;

public final class ButtonSlot implements fi.e_2 {
    // 0: content color for a text field phase, otherwise: payment button.
    public final int kind;
    public final Object content;
    public final boolean enabled;
    public final boolean focused;
    public final Object text;

    public ButtonSlot(e0.k_2 source, e0_2 snapshot, boolean enabled, boolean focused) {
        this.kind = 0;
        this.content = snapshot;
        this.enabled = enabled;
        this.focused = focused;
        this.text = source;
    }

    public ButtonSlot(boolean enabled, boolean visible, fi.a_2 onClick, String text) {
        this.kind = 1;
        this.enabled = enabled;
        this.focused = visible;
        this.content = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg1, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                TextFieldFocusState state = (TextFieldFocusState) arg1;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Number) changed).intValue();
                ((E0.q_2) c).Y(1194596618);
                // An UnfocusedEmpty state forces the flag to false; any other state passes the
                // stored focused value through.
                boolean flag = state == TextFieldFocusState.UnfocusedEmpty ? false : focused;
                long color_val = ((X0.q_2) ((e0_2) content).a(
                        enabled,
                        flag,
                        (e0.k_2) text,
                        (E0.q_2) c).getValue()).a;
                return x_2.q((E0.q_2) c, false, color_val);
            }
            default: {
                g0.t_2 state = (g0.t_2) arg1;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int flags = ((Number) changed).intValue();
                // Drawing happens unless the changed bits masked with 17 equal exactly 16 and the
                // composer's C() returns true; with flags 16 and C() true, S() is called and
                // nothing is drawn.
                if ((flags & 17) != 16 || !((E0.q_2) c).C()) {
                    PaymentComposables.ActionButton(
                            enabled,
                            focused,
                            (fi.a_2) content,
                            (String) text,
                            c,
                            0);
                } else {
                    ((E0.q_2) c).S();
                }
                return z_2.a;
            }
        }
    }
}
