// Invented holder name of the app's navigation-controller composition local: the field IS navigation.LocalNavController.
package routing;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavHostController;

public final class NavigationHost {
    private NavigationHost() {}

    public static final ProvidableCompositionLocal<NavHostController> LocalNavController = navigation.LocalNavControllerKt.LocalNavController;
}
