package app.camera

import androidx.lifecycle.ViewModel
import app.localization.TranslationsRepository
import navigation.AppNavigator

/** The camera-access alert: its texts, and closing it. */
class CameraAccessViewModel(val resolver: TranslationsRepository, val navigator: AppNavigator) : ViewModel() {
    fun onDismissRequest() {
        navigator.navigateUp()
    }
}
