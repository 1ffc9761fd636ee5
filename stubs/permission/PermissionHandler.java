// The marker interface that the app's AudioPermissionHandler implements (no member is called). The
// permission library's state type, accompanist-permissions 0.37.3's PermissionState (tried), asks
// for members the app's class lacks (permission, status, launchPermissionRequest): this stays.
package permission;

public interface PermissionHandler {
}
