// Obfuscated holder of kotlin.time.DurationUnit's values: each field IS the real value.
package time;

public final class DurationUnit {
    public static final kotlin.time.DurationUnit SECONDS = kotlin.time.DurationUnit.SECONDS;

    private DurationUnit() {
    }
}
