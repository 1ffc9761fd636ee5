/*
 * Backs a selection dialog: construction reads SelectionArgs once from the saved state, and both
 * exits leave through dataSource by popping the same selection route with the same flag. Only
 * select attaches a navigation result, carrying the chosen item's key.
 */
package tormevan.app.ui.screens.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi

import navigation.NavigationController

class SelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: ApiClient,
    private val dataSource: NavigationController
) : ViewModel() {

    val args: SelectionArgs

    init {
        val moshi: Moshi = Moshi.Builder()
            .build()

        // The string under "argumentPlaceholder" goes through j1_2.d and is then parsed as JSON by
        // Moshi. A missing key throws, and a null parse result fails the cast, so a built instance
        // always has args.
        args = savedStateHandle.get<String>("argumentPlaceholder")?.let { params ->
            moshi.adapter(SelectionArgs::class.java).fromJson(j1_2.d(params)) as SelectionArgs
        } ?: throw Throwable("argumentPlaceholder not set")
    }

    /** Closes the dialog with no choice. */
    fun cancel() {
        dataSource.navigate(navigation.NavigationCommand.PopBackStack("selectionRoute/{argumentPlaceholder}", true))
    }

    /** Closes the dialog and hands the chosen item's key back under "SelectionNavigationResult". */
    fun select(item: SelectionItem) {
        dataSource.navigate(
            navigation.NavigationCommand.PopBackStack(
                "selectionRoute/{argumentPlaceholder}", true,
                navigation.NavigationCommand.NavigationResult(item.key, "SelectionNavigationResult", null),
            )
        )
    }
}
