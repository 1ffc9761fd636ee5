/*
 * Rebuilds the dialog arguments from a saved-state string when constructed and pops the dialog
 * route on request, attaching a result only when a result code exists and the caller does not
 * ignore it.
 */
package tormevan.core.ui.screens.apierror

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import data.Repository
import json.JsonAdapters
import com.squareup.moshi.Moshi
import navigation.NavigationController
import navigation.NavigationCommand as NavigationOptions
import results.ResultValue

class ApiErrorViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: Repository,
    val navigator: NavigationController,
) : ViewModel() {

    val args: ApiErrorDialogArgs

    init {
        val moshi: Moshi = Moshi.Builder().apply { this.add(JsonAdapters) }.build()
        // A missing entry makes construction fail with a Throwable.
        val json = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")

        // The stored string goes through j1_2.d before Moshi parses it.
        args = moshi.adapter(ApiErrorDialogArgs::class.java).fromJson(j1_2.d(json)) as ApiErrorDialogArgs
    }

    /**
     * With ignoreResult true or a null resultCode, the pop carries no result.
     */
    fun navigateBack(ignoreResult: Boolean) {
        val result = args.resultCode
            ?.takeIf { !ignoreResult }
            ?.let {
                NavigationOptions.NavigationResult(ResultValue(it), "apiErrorNavigationResult", null)
            }

        navigator.navigate(NavigationOptions.PopBackStack("apiErrorRoute/{argumentPlaceholder}", true, result))
    }
}
