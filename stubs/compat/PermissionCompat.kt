// Stand-in name for androidx.core's ContextCompat permission check (forwards to it).
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
