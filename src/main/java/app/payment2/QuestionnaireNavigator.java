/*
 * Static helpers that open the questionnaire route through RouteArgs.open with the given
 * arguments, either without navigation options or with the caller's.
 */
package app.payment2;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens questionnaireRoute/{argumentPlaceholder} with its arguments. */
public final class QuestionnaireNavigator {
    /**
     * Private, so the class has no instances.
     */
    private QuestionnaireNavigator() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "questionnaireRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "questionnaireRoute/{argumentPlaceholder}", args, options);
    }
}
