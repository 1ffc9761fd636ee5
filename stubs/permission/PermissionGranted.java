// Stand-in for the runtime-permission library's Granted status (not served here).
package permission;

public final class PermissionGranted implements PermissionState {
    public static final PermissionGranted INSTANCE = new PermissionGranted();

    private PermissionGranted() {
    }

    @Override
    public String toString() {
        return "Granted";
    }
}
