package photos

import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** One place for a photo: its 1-based [position], the [file] taken there, and whether it is the last place. */
data class PhotoSlot(val file: File? = null, val position: Int, val isLast: Boolean = false)

/** The photo places a screen offers. */
class PhotoConfig(val slots: List<PhotoSlot>)

/** A photo screen's model: the photos taken so far (app.flow.ActionHandler's last kind adds one). */
class PhotoViewModel(val config: PhotoConfig) : ViewModel() {
    val photosState = MutableStateFlow<List<Any?>>(emptyList())
}
