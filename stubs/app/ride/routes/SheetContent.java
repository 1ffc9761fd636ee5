// Part of the bottom-sheet destination stand-in (RouteDestinations): hands a sheet's content its arguments. A Java cast, since Kotlin's cast to a function type checks the arity that Compose's lambdas report (2), not the arities they implement.
package app.ride.routes;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;

final class SheetContent {
    private SheetContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void show(Object content, ColumnScope scope, NavBackStackEntry entry, Composer composer, int changed) {
        ((Function4) content).invoke(scope, entry, composer, changed);
    }
}
