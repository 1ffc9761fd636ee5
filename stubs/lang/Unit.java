// Invented name of kotlin.Unit: INSTANCE is the real kotlin.Unit.INSTANCE (the project's code only reads this field).
package lang;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
