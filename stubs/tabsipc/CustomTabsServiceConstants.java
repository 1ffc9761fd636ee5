// Stand-in for an R8-merged constant of the browser library's AIDL classes: the first user transaction code.
package tabsipc;

public final class CustomTabsServiceConstants {
    public static final int marker = android.os.IBinder.FIRST_CALL_TRANSACTION;

    private CustomTabsServiceConstants() {
    }
}
