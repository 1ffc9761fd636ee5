// Obfuscated holder of the app's navigation-controller composition local: b IS navigation.LocalNavController.
package Hl;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavHostController;

public final class b_2 {
    private b_2() {}

    public static final ProvidableCompositionLocal<NavHostController> b = navigation.LocalNavControllerKt.LocalNavController;
}
