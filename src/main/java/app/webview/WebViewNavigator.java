package app.webview;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens webViewRoute/{argumentPlaceholder} with its arguments. */
public final class WebViewNavigator {
    private WebViewNavigator() {
    }

    public static void navigateSimple(NavController nav, Object args) {
        RouteArgs.open(nav, "webViewRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "webViewRoute/{argumentPlaceholder}", args, options);
    }
}
