// Stand-in for an R8-merged debug-log call whose message the build stripped (no library holds it): logs that it was reached, at debug level.
package w;

public final class q0_2 {
    private q0_2() {
    }

    public static void e() {
        android.util.Log.d("App", "error reported");
    }
}
