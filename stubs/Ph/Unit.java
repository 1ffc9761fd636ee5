// Obfuscated name of kotlin.Unit's holder: Ph.Unit.a and Ph.Unit.INSTANCE ARE kotlin.Unit.INSTANCE (the project's code only reads these fields).
package Ph;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
