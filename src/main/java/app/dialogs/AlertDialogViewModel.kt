/*
 * Builds the dialog's DialogArgs once, when the model is created. It reads the URL-encoded
 * argumentPlaceholder from saved state, and it closes the dialog by popping that route.
 */
package app.dialogs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import navigation.AppNavigator
import navigation.NavigationCommand
import tormevan.core.ui.screens.apierror.DialogArgs
import java.net.URLDecoder

/** The dialog the backend asks for (backendDialogRoute): its texts, and closing it. */
class AlertDialogViewModel(savedState: SavedStateHandle, private val navigator: AppNavigator) : ViewModel() {
    /**
     * Construction throws if argumentPlaceholder is missing. The value is URL-decoded as UTF-8
     * before ArgumentDecoder parses it.
     */
    val args: DialogArgs = ArgumentDecoder(DecoderConfig(0)).forClass(DialogArgs::class.java).decode(
        URLDecoder.decode(savedState.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"), "utf-8")
    )

    fun close() {
        // The pop is inclusive, so the dialog's own entry leaves the back stack.
        navigator.navigate(NavigationCommand.PopBackStack("backendDialogRoute/{argumentPlaceholder}", true))
    }
}
