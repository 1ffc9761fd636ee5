/*
 * Lookup table for switching on DisplayMode, indexed by ordinal: SIMPLE maps to 1, EXTENDED to 2
 * and every other constant to 0. A constant missing at runtime is skipped by the catch instead of
 * failing class setup.
 */
package app.sharing.map;

import display.DisplayMode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$display$DisplayMode;

    static {
        int[] is = new int[DisplayMode.values().length];
        try {
            is[DisplayMode.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[DisplayMode.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$display$DisplayMode = is;
    }
}
