/*
 * Builds webViewRoute with the page's arguments as JSON in place of the route's placeholder, and
 * navigates there with or without NavOptions.
 */
package app.webview

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi
import tormevan.app.ui.screens.webview.WebViewArgs

/** Opens webViewRoute with its arguments as JSON in the route, as WebViewViewModel reads them. */
object WebViewNavigator {
    /**
     * Moshi turns the arguments into JSON, which passes through j1_2.f before it replaces
     * {argumentPlaceholder}.
     */
    @JvmStatic
    fun route(args: WebViewArgs): String = "webViewRoute/{argumentPlaceholder}"
        .replace("{argumentPlaceholder}", j1_2.f(Moshi.Builder().build().adapter(WebViewArgs::class.java).toJson(args)))

    /**
     * Navigates with the controller's default options.
     */
    @JvmStatic
    fun navigateSimple(navController: NavController, args: WebViewArgs) = navController.navigate(route(args))

    /**
     * Same route; the given options, which may be null, go straight to navigate.
     */
    @JvmStatic
    fun navigateWithOptions(navController: NavController, args: WebViewArgs, options: NavOptions?) =
        navController.navigate(route(args), options)
}
