// Obfuscated holder of the app's navigation-controller composition local: b IS routing.NavigationHost.LocalNavController.
package Hl;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavController;

public final class b_2 {
    private b_2() {}

    public static final ProvidableCompositionLocal<NavController> b = routing.NavigationHost.LocalNavController;
}
