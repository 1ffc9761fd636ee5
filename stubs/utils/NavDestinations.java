// Invented holder of navigation's route test of a destination (the decompiled route == comparison): true when the destination's route is the given one.
package utils;

import androidx.navigation.NavDestination;

public final class NavDestinations {
    private NavDestinations() {}

    public static boolean hasRoute(NavDestination destination, String route) {
        return kotlin.jvm.internal.Intrinsics.areEqual(destination.getRoute(), route);
    }
}
