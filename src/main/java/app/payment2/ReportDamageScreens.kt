/*
 * Lets the rider take a photo for a damage report with the camera app's preview capture. The
 * returned thumbnail is written as a JPEG to the cache directory, its path is set as the
 * PHOTO_RESULT for the report route, and the screen navigates up. Cancelling, here or in the
 * camera, leaves no result.
 */
package app.payment2

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.damage.ReportDamageViewModel
import java.io.File
import tormevan.app.features.RiderApplication
import tormevan.rider.R

/** The damage report's photo screen (reportDamagePhotoRoute): a photo taken with the camera app goes back to the report. */
object ReportDamageScreens {
    @JvmStatic
    @Composable
    fun route(@Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry?) {
        val context = LocalContext.current
        // Requires the application to be RiderApplication; any other application class fails this
        // cast.
        val navigation = (context.applicationContext as RiderApplication).component.navigationController
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            if (bitmap != null) {
                // nanoTime gives each shot its own file name in the cache directory.
                val photo = File(context.cacheDir, "damage-${System.nanoTime()}.jpg")
                // Quality 90 of 100; use closes the stream even if compressing throws.
                photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Stored before navigateUp so the value is already in place when the report screen
                // comes back.
                navigation.setResult(photo.canonicalPath, ReportDamageViewModel.PHOTO_RESULT, "reportDamageRoute/{argumentPlaceholder}")
                navigation.navigateUp()
            }
        }
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(R.string.report_damage_photo_title), style = MaterialTheme.typography.headlineSmall)
            Button({ camera.launch(null) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(R.string.end_ride_photo_take))
            }
            TextButton({ navigation.navigateUp() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
        }
    }
}
