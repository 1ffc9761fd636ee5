// Stand-in for the runtime-permission library's status type (not served here): Granted or Denied.
package permission;

public interface PermissionState {
}
