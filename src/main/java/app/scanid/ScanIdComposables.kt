/*
 * Builds the ID-scan screen's content lambda, which Java reads as ScanIdComposables.INSTANCE. Each
 * camera-app preview is saved as a JPEG in the cache directory, and its File is offered to the
 * view model's scanEvents channel. The screen only renders the store's state: the step count, any
 * dialog message, and then either the take-photo button or, once showDoneButton is set, a Done
 * button that navigates up.
 */
package app.scanid

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import java.io.File
import tormevan.app.ui.screens.scanid.ScanIdViewModel
import tormevan.rider.R

/** The ID scan of scanIdRoute: each photo taken with the camera app goes to the scan, which uploads it as a document side. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ScanIdViewModel = hiltViewModel()
    val state by viewModel.store.state.collectAsState()
    val context = LocalContext.current
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) {
            val photo = File(context.cacheDir, "id-${System.nanoTime()}.jpg")
            // JPEG quality is 90; use closes the stream even if compress throws.
            photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // trySend offers the file without suspending, since the result callback is not a
            // coroutine.
            viewModel.scanEvents.trySend(photo)
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // currentStep and documentUploadCount fill the title's placeholders, e.g. step 1 of 2.
        Text(stringResource(R.string.scan_id_title, state.currentStep, state.documentUploadCount), style = MaterialTheme.typography.headlineSmall)
        state.dialog?.let { Text(it.message, Modifier.padding(top = 16.dp)) }
        if (state.showDoneButton) {
            // Reuses the end-ride photo screen's Done and take-photo strings.
            Button({ viewModel.navigator.navigateUp() }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.end_ride_photo_done)) }
        } else {
            Button({ camera.launch(null) }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.end_ride_photo_take)) }
        }
    }
}

class ScanIdComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
