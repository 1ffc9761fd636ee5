// Invented holder name of kotlin.Unit: its INSTANCE is the real kotlin.Unit.INSTANCE.
package basics;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
