package tormevan.core.ui.permissions

import android.content.Context

/**
 * Whether [permission] is granted; [shouldNotify] tells that the last update turned it from refused
 * to granted.
 */
class PermissionState(val context: Context, val permission: String) {
    private var granted = isPermissionGranted(context, permission)
    private var newlyGranted = false

    fun isGranted(): Boolean = granted

    fun setGranted(value: Boolean) {
        newlyGranted = value && !granted
        granted = value
    }

    fun shouldNotify(): Boolean = newlyGranted
}
