package app.navigation;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavHostController;

/** The navigation host's controller as the screens read it: the same local as navigation.LocalNavController. */
public final class NavigationHost {
    private NavigationHost() {}

    public static final ProvidableCompositionLocal<NavHostController> LocalNavController = navigation.LocalNavControllerKt.LocalNavController;
}
