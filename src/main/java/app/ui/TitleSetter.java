/*
 * Writes a title into an x1.w_2 receiver, choosing the path by kind. Kind 0 stores title, or
 * fallback when title is null, under key x1.r_2.J. Any other kind passes title to x1.t_2.l and
 * then sets fallback through key x1.r_2.b. Both paths return z_2.a.
 */
package app.ui;

import Ph.z_2;

import kotlin.jvm.functions.Function1;

public final class TitleSetter implements Function1 {
    public final int kind;
    public final String title;
    public final String fallback;

    public TitleSetter(String title, String fallback, int kind) {
        this.kind = kind;
        this.title = title;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object payload) {
        z_2 result = z_2.a;
        String text = title;
        String fb = fallback;
        x1.w_2 receiver = (x1.w_2) payload;
        switch (kind) {
            case 0: {
                String value = text != null ? text : fb;
                mi.i_2[] properties = x1.t_2.a;
                x1.v_2 key = x1.r_2.J;
                ((x1.k_2) receiver).p(key, value);
                return result;
            }
            default: {
                x1.t_2.l(text, receiver);
                x1.v_2 key = x1.r_2.b;
                mi.i_2 property = x1.t_2.a[0];
                key.a(receiver, fb);
                return result;
            }
        }
    }
}
