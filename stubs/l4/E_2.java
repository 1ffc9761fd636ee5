// Obfuscated name of navigation's NavOptionsBuilder (no library holds this name): b is launchSingleTop, c(route) and
// b(id) pop up to a route or a destination id, e is the pop's inclusive and f its saveState; a() builds the real
// NavOptions.
package l4;

import androidx.navigation.NavOptions;

public final class E_2 {
    public boolean b;
    public boolean e;
    public boolean f;
    private String popUpToRoute;
    private int popUpToId = -1;

    public void c(String route) {
        popUpToRoute = route;
    }

    public void b(int destinationId) {
        popUpToId = destinationId;
    }

    public NavOptions a() {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(b);
        return popUpToRoute != null ? builder.setPopUpTo(popUpToRoute, e, f).build() : builder.setPopUpTo(popUpToId, e, f).build();
    }
}
