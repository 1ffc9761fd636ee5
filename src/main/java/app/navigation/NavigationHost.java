package app.navigation;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavController;

/** The navigation host's controller as the screens read it: the same local as routing.NavigationHost's. */
public final class NavigationHost {
    private NavigationHost() {}

    public static final ProvidableCompositionLocal<NavController> LocalNavController = routing.NavigationHost.LocalNavController;
}
