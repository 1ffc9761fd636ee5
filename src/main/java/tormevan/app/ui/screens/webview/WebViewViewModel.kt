/*
 * Holds the decoded arguments for a web view screen and does nothing else.
 */
package tormevan.app.ui.screens.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import navigation.NavigationController

class WebViewViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigationController: NavigationController,
) : ViewModel() {

    /**
     * Decoded eagerly, like the payment screen: the "argumentPlaceholder" string is passed through
     * j1_2.d and then parsed by Moshi. A missing key or a JSON null makes construction fail.
     */
    val args: WebViewArgs = Moshi
        .Builder()
        .build()
        .let { moshi ->
            val serializedArgs = savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")

            val decodedArgs = j1_2.d(serializedArgs)

            moshi
                .adapter(WebViewArgs::class.java)
                .fromJson(decodedArgs)!!
        }
}
