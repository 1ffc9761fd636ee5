/*
 * Wraps content in a value provided through E0.c_2.a, in two stages. Kind 1 wraps size in X0.q_2,
 * provides it through V_2, and re-enters composition with a kind-0 IconSlotLayout that holds the
 * same tint, content and size. Kind 0 then provides, through U_2, either the tint when it is
 * non-null or a value derived from size by X0.q_2.e. Both kinds call S() and draw nothing when the
 * changed bits masked with 3 equal 2 and C() returns true.
 */
package app.ui;

import Ph.z_2;

import v0.U_2;
import v0.V_2;

public final class IconSlotLayout implements fi.d_2 {
    public final int kind;
    public final long size;
    public final Float tint;
    public final fi.d_2 content;

    /**
     * The argument order (tint, content, size) selects kind 0; the other constructor takes size
     * first and sets kind 1.
     */
    public IconSlotLayout(Float tint, fi.d_2 content, long size) {
        this.kind = 0;
        this.tint = tint;
        this.content = content;
        this.size = size;
    }

    public IconSlotLayout(long size, Float tint, fi.d_2 content) {
        this.kind = 1;
        this.size = size;
        this.tint = tint;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && ((E0.q_2) c).C()) {
                    ((E0.q_2) c).S();
                } else {
                    fi.d_2 content = this.content;
                    Float borderWidth = tint;
                    // A non-null tint wins; within kind 0, size is read only when tint is null.
                    if (borderWidth != null) {
                        ((E0.q_2) c).Y(-979611639);
                        E0.c_2.a(
                                U_2.a.a(borderWidth),
                                content,
                                c,
                                8);
                        ((E0.q_2) c).p(false);
                    } else {
                        ((E0.q_2) c).Y(-979432893);
                        E0.c_2.a(
                                U_2.a.a(X0.q_2.e(this.size)),
                                content,
                                c,
                                8);
                        ((E0.q_2) c).p(false);
                    }
                }
                return z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && ((E0.q_2) c).C()) {
                    ((E0.q_2) c).S();
                } else {
                    // The nested instance is built with the kind-0 constructor, so its own invoke
                    // runs the tint-or-size branch above with the same three values.
                    E0.c_2.a(
                            V_2.a.a(new X0.q_2(size)),
                            M0.e_2.d(
                                    -1145200538,
                                    new IconSlotLayout(
                                            tint,
                                            content,
                                            size),
                                    c),
                            c,
                            56);
                }
                return z_2.a;
            }
        }
    }
}
