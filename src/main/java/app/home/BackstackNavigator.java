package app.home;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/** Finishes the registration: the home graph opens in place of the registration graph. */
public final class BackstackNavigator {
    private BackstackNavigator() {
    }

    public static void navigate(NavController nav) {
        nav.navigate("homeGraph", new NavOptions.Builder().setPopUpTo("registrationGraph", true).build());
    }
}
