/*
 * Three int constants, all zero; being compile-time constants, they are inlined where used.
 */
package app.payment2;

public abstract class ModeConstants {
    public static final int defaultValue = 0;
    public static final int emptyValue = 0;
    public static final int fallbackValue = 0;
}
