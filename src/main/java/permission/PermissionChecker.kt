package permission

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** Tells whether the app holds a runtime permission. */
class PermissionChecker(private val context: Context) {
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
