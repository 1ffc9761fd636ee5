package app.home;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

/** Builds a navigation step's options from the graph's option lambdas. */
public final class SettingsFlowSource {
    private SettingsFlowSource() {
    }

    @SuppressWarnings("unchecked")
    public static NavOptions buildNavOptions(Function1 builder) {
        return NavOptionsBuilderKt.navOptions(builder);
    }
}
