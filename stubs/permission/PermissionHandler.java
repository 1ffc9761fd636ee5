// Stand-in for the runtime-permission library's permission-state type (not served here); no member is called.
package permission;

public interface PermissionHandler {
}
