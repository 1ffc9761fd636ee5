package dialogs

import androidx.navigation.NavOptions
import codec.ArgumentDecoder
import codec.DecoderConfig
import network.ResponseAdapters
import navigation.NavigationCommand
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs

/** The API error dialog's route (apiErrorRoute) opened with its arguments. */
object ApiErrorDialogDestination {
    const val ROUTE = "apiErrorRoute/{argumentPlaceholder}"

    fun create(args: ApiErrorDialogArgs, options: NavOptions? = null): NavigationCommand {
        // The dialog icon is written by type, as the backend's dialogs are.
        val json = ArgumentDecoder(DecoderConfig(1).add(ResponseAdapters.polymorphicFactory)).adapter(ApiErrorDialogArgs::class.java).toJson(args)
        return NavigationCommand.Navigate(ROUTE.replace("{argumentPlaceholder}", java.net.URLEncoder.encode(json, "utf-8")), options, null)
    }
}
