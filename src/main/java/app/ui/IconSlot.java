/*
 * Draws the stored content tinted with the stored color through hi.a_2.c, passing no style, 0 as
 * the changed flags and 6 as the last argument. When the changed bits masked with 3 equal 2 and
 * the composer's C() returns true, it calls S() instead of drawing.
 */
package app.ui;

import Ph.z_2;

public final class IconSlot implements fi.d_2 {
    public final long tint;
    public final M0.d_2 content;

    public IconSlot(long tint, M0.d_2 content) {
        this.tint = tint;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && ((E0.q_2) c).C()) {
            ((E0.q_2) c).S();
        } else {
            hi.a_2.c(
                    tint,
                    null,
                    content,
                    c,
                    0,
                    6);
        }
        return z_2.a;
    }
}
