/*
 * Builds the parking-photo screen's content lambda, which Java reads as
 * EndRidePhotoComposables.INSTANCE. Each camera-app preview is written as a JPEG to the cache
 * directory and appended to the view model's photo list. The step text, the take button and the
 * Done button all follow that list's size against the required steps. Done marks its button as
 * loading and calls submitPhotoLocation.
 */
package app.ride.ui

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
import tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel
import tormevan.rider.R

/**
 * The parking-photo screen of endRidePhotoRoute: one photo per step the ride asks for, taken with the camera
 * app; Done, once each step has one, ends the ride with them.
 */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: EndRidePhotoViewModel = hiltViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val photos by viewModel.photosState.collectAsState()
    val steps = viewModel.args.photoSteps
    val context = LocalContext.current
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            // The file name holds the photo's position plus the nanosecond clock, e.g.
            // parking-1-<nanos>.jpg for the first, so repeated shots get distinct names.
            val photo = File(context.cacheDir, "parking-${photos.size + 1}-${System.nanoTime()}.jpg")
            photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The new list is built from photos as read at the last composition. With 3 steps, the
            // third photo makes all.size 3, so currentStep becomes 3 and showDoneButton turns
            // true.
            val all = photos + photo
            viewModel.mutablePhotos.value = all
            viewModel.updateState(null) { copy(image = photo, currentStep = all.size, showDoneButton = all.size == steps.size) }
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.end_ride_photo_title), style = MaterialTheme.typography.headlineSmall)
        // Clamped to steps.size, so once every photo is taken the text keeps showing the last
        // step: with 2 steps and 2 photos, step is 2, not 3.
        val step = minOf(photos.size + 1, steps.size)
        if (steps.isNotEmpty()) {
            Text(stringResource(R.string.end_ride_photo_step, step, steps.size, steps[step - 1]), Modifier.padding(top = 16.dp))
        }
        if (photos.size < steps.size) {
            Button({ camera.launch(null) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = !state.takePictureButtonLoading) {
                Text(stringResource(R.string.end_ride_photo_take))
            }
        }
        if (state.showDoneButton) {
            Button({
                viewModel.updateState(null) { copy(doneButtonLoading = true) }
                EndRidePhotoViewModel.submitPhotoLocation(viewModel)
            }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !state.doneButtonLoading) {
                Text(stringResource(R.string.end_ride_photo_done))
            }
        }
    }
}

class EndRidePhotoComposables {
    companion object {
        /**
         * JvmField turns the lambda into a static field that Java reads as
         * EndRidePhotoComposables.INSTANCE.
         */
        @JvmField
        val INSTANCE = content
    }
}
