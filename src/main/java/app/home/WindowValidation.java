/*
 * Rejects a non-positive size or step with IllegalArgumentException; the message names both values
 * when they differ and only the size when they are equal, e.g. (0, 0) gives a size-only message
 * and (3, 0) names both.
 */
package app.home;

import app.camera.internal.EnumOrdinal;

public abstract class WindowValidation {
    public static final void checkSizeAndStep(int i, int i2) {
        boolean z = false;
        if (i <= 0 || i2 <= 0) {
            z = true;
        }
        if (z) {
            throw new IllegalArgumentException((i != i2 ? androidx.appcompat.widget.N0_2.p("Both size ", " and step ", " must be greater than zero.", i, i2) : EnumOrdinal.describe(i, "size ", " must be greater than zero.")).toString());
        }
    }
}
