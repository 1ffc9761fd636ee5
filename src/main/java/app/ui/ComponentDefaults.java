/*
 * Holds shared layout constants that are computed once at class load: zero insets, spacings of 16
 * and 12, and a default modifier built from the companion with the value 48 passed twice.
 */
package app.ui;

public abstract class ComponentDefaults {
    public static final long zeroInsets = N1.b_2.a(0, 0, 0, 0);
    public static final float smallSpacing;
    public static final float mediumSpacing;
    public static final Q0.r_2 defaultModifier;

    static {
        smallSpacing = 16;
        mediumSpacing = 12;
        Q0.o_2 companion = Q0.o_2.a;
        float minSize = 48;
        defaultModifier = androidx.compose.foundation.layout.d_2.a(minSize, minSize, companion);
    }
}
