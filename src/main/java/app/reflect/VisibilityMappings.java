/*
 * Builds a lookup table once in the static initializer, storing 1, 2 and 3 in slots 0, 1 and 2.
 */
package app.reflect;

import app.camera.internal.EnumOrdinal;

public abstract class VisibilityMappings {

    // Maps enum ordinals to positions used by switch statements.
    public static final int[] switchMapping;

    static {
        // The table length is taken from EnumOrdinal.createArray(3); each store sits in its own
        // try, so one failing store leaves the others in place.
        int[] mapping = new int[EnumOrdinal.createArray(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        switchMapping = mapping;
    }
}
