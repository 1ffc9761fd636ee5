// Invented holder name of the app's navigation-controller composition local: both fields ARE navigation.LocalNavController.
package navhost;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavHostController;

public final class NavigationHost {
    private NavigationHost() {}

    public static final ProvidableCompositionLocal<NavHostController> navControllerKey = navigation.LocalNavControllerKt.LocalNavController;
    public static final ProvidableCompositionLocal<NavHostController> LocalNavController = navControllerKey;
}
