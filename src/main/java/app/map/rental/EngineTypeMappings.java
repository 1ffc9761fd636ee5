/*
 * Builds, once at class load, an array indexed by EngineType ordinal that maps ELECTRIC to 1 and
 * GASOLINE to 2, leaving any other constant at 0.
 */
package app.map.rental;

import vehicles.EngineType;

// Ordinal lookup table used by switches over EngineType.
public abstract class EngineTypeMappings {
    public static final int[] $SwitchMap$vehicles$EngineType;

    static {
        int[] switchMap = new int[EngineType.values().length];
        try {
            switchMap[EngineType.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EngineType.GASOLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vehicles$EngineType = switchMap;
    }
}
