package dialogs

import androidx.navigation.NavOptions
import com.squareup.moshi.Moshi
import navigation.NavigationCommand
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs

/** The API error dialog's route (apiErrorRoute) opened with its arguments. */
object ApiErrorDialogDestination {
    const val ROUTE = "apiErrorRoute/{argumentPlaceholder}"

    fun create(args: ApiErrorDialogArgs, options: NavOptions? = null): NavigationCommand {
        val json = Moshi.Builder().build().adapter(ApiErrorDialogArgs::class.java).toJson(args)
        return NavigationCommand.Navigate(ROUTE.replace("{argumentPlaceholder}", java.net.URLEncoder.encode(json, "utf-8")), options, null)
    }
}
