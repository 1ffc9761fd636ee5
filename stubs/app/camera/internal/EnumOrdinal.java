// Stand-in for an R8 enum-unboxing helper (no library holds it): only the members the app's files call.
package app.camera.internal;

public final class EnumOrdinal {
    private EnumOrdinal() {
    }

    /** The values of an unboxed enum of the given size: 1 to count, one per constant. */
    public static int[] ordinalValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Same table as ordinalValues, under the name other callers use. */
    public static int[] createArray(int count) {
        return ordinalValues(count);
    }

    /** Same table as ordinalValues, under the name StatusCodeMapping calls. */
    public static int[] values(int count) {
        return ordinalValues(count);
    }

    /** The prefix, the number and the suffix as one text. */
    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
