// Obfuscated helper (R8-merged statics, no library holds it): only the members the app's files call.
package app.camera.internal;

public final class A_2 {
    private A_2() {
    }

    /** Joins five strings (the code an R8-outlined string concatenation stood for). */
    public static String h(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Joins two strings (an R8-outlined string concatenation). */
    public static String f(String first, String second) {
        return first + second;
    }
}
