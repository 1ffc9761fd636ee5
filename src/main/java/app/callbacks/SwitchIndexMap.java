package app.callbacks;

import app.camera.internal.EnumOrdinal;

/**
 * Index mapping used by compiler-generated {@code switch} statements based on an enum ordinal.
 *
 * <p>Each array entry maps {@code enum.ordinal()} to the corresponding case constant.
 */
public abstract class SwitchIndexMap {

    /** Maps the first enum ordinal to switch case value {@code 1}. */
    public static final int[] indexMap = new int[EnumOrdinal.ordinalValues(2).length];

    static {
        // NoSuchFieldError is caught so a missing enum constant leaves the entry at zero instead
        // of failing class initialization.
        try {
            indexMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
