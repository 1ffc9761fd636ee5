package app.payment2;

import androidx.navigation.NavController;

/** Closes the current screen (registration and sign-in are left this way). */
public final class SimpleNavigator {
    private SimpleNavigator() {
    }

    public static void navigate(NavController nav) {
        nav.popBackStack();
    }
}
