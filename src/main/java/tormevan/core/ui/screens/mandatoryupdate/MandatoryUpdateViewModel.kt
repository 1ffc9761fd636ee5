/*
 * Reads the mandatory-update dialog's arguments once, at construction, from the saved state
 * handle, where they are stored as an encoded JSON string.
 */
package tormevan.core.ui.screens.mandatoryupdate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi as JsonMapper; import json.JsonMapper
import session.Session

class MandatoryUpdateViewModel(
    savedStateHandle: SavedStateHandle,
    private val session: Session
) : ViewModel() {

    internal val args: MandatoryUpdateDialogArgs

    /**
     * A missing argumentPlaceholder entry throws here, so the view model cannot be created without
     * it.
     */
    init {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        // The arguments arrive as an encoded JSON string
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The stored string goes through j1_2.d before the adapter parses it; a null parse result
        // fails the non-null cast and also throws.
        args = jsonMapper.adapter(MandatoryUpdateDialogArgs::class.java)
            .fromJson(j1_2.d(encodedArgs)) as MandatoryUpdateDialogArgs
    }
}
