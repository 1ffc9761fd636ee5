// Stand-in for an R8-merged debug-log call whose messages the build stripped (no library holds it): logs that it was reached, at debug level.
package app.camera.internal;

public final class q0_2 {
    private q0_2() {
    }

    public static void b(Object... args) {
        c(args);
    }

    public static void c(Object... args) {
        android.util.Log.d("App", java.util.Arrays.toString(args));
    }
}
