// Obfuscated name of kotlin.Unit's holder: Ph.z_2.a IS kotlin.Unit.INSTANCE (the type itself is kotlin.Unit).
package Ph;

public final class z_2 {
    private z_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
