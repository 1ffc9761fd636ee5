package app.payment2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import permissions.LocationPermissionState

/**
 * The location warning's button: without the permission ([isGranted] false) asks for it; with it, opens the
 * system's location settings through [launcher], whose result the map hands to its ViewModel.
 */
fun onEnableLocation(
    isGranted: Boolean,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    permission: LocationPermissionState,
) {
    if (!isGranted) {
        permission.launchPermissionRequest()
    } else {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (intent.resolveActivity(context.packageManager) != null) launcher.launch(intent)
    }
}
