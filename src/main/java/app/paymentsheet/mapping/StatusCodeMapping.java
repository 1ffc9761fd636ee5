/*
 * Builds a table from EnumOrdinal.values(8) ordinals to 1-based case numbers, where a slot left at
 * 0 has no mapping.
 */
package app.paymentsheet.mapping;

import app.camera.internal.EnumOrdinal;

public abstract class StatusCodeMapping {
    public static final int[] ordinalMap;

    static {
        // Each entry is set in its own try block, so a NoSuchFieldError there skips only that one
        // entry.
        int[] map = new int[EnumOrdinal.values(8).length];
        ordinalMap = map;
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        // The numbers do not follow ordinal order: ordinal 5 gets 8, while ordinals 6 and 7 get 6
        // and 7.
        try {
            map[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[5] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
