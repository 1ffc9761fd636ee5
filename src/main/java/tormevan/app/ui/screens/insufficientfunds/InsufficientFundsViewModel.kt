/*
 * Backs a screen whose only work is reading its arguments at construction, through j1_2.d and
 * Moshi into InsufficientFundsArgs.
 */
package tormevan.app.ui.screens.insufficientfunds

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi

import navigation.NavigationController

class InsufficientFundsViewModel(
    savedState: SavedStateHandle,
    private val sessionStore: ApiClient,
    private val navigator: NavigationController
) : ViewModel() {

    // The navigation argument is a JSON string that is decoded before parsing
    private val args = run {
        val moshi = Moshi.Builder().build()
        // Without the key, construction throws, and a JSON null makes the cast below throw.
        val encoded = savedState.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(InsufficientFundsArgs::class.java)
            .fromJson(j1_2.d(encoded)) as InsufficientFundsArgs
    }
}
