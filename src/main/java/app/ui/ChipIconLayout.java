/*
 * Draws the stored slot content with a text style blended between two theme entries by alpha. When
 * the changed bits masked with 3 equal 2 and the composer's C() returns true, it calls S() and
 * draws nothing. Otherwise it reads both entries from the composition local P1_2.b and blends
 * them. It may then override the blended style's color before handing color, style and content to
 * hi.a_2.c.
 */
package app.ui;

import A1.V_2;

import E0.f1_2;

import Ph.z_2;

import v0.O1_2;
import v0.P1_2;

public final class ChipIconLayout implements fi.d_2 {
    public final float alpha;
    public final long color;
    public final M0.d_2 content;
    public final boolean fillWidth;
    public final long contentColor;

    public ChipIconLayout(float alpha, long color, M0.d_2 content, boolean fillWidth, long contentColor) {
        this.alpha = alpha;
        this.color = color;
        this.content = content;
        this.fillWidth = fillWidth;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && ((E0.q_2) c).C()) {
            ((E0.q_2) c).S();
        } else {
            f1_2 local = P1_2.b;
            E0.q_2 composerImpl = (E0.q_2) c;
            // Interpolates between the two typography styles by alpha.
            V_2 textStyle = L5.g_2.b(
                    ((O1_2) composerImpl.k(local)).g,
                    ((O1_2) composerImpl.k(local)).l,
                    alpha);
            // Only when fillWidth is set is contentColor written into the blended style; otherwise
            // the style keeps the color the blend produced.
            if (fillWidth) {
                textStyle = V_2.a(
                        textStyle,
                        contentColor,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        null,
                        null,
                        16777214);
            }
            hi.a_2.c(
                    color,
                    textStyle,
                    content,
                    c,
                    384,
                    0);
        }
        return z_2.a;
    }
}
