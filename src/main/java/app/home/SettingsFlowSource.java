package app.home;

import androidx.navigation.NavOptions;
import kotlin.jvm.functions.Function1;
import l4.E_2;

/** Builds a navigation step's options from the graph's option lambdas, which fill an l4.E_2. */
public final class SettingsFlowSource {
    private SettingsFlowSource() {
    }

    @SuppressWarnings("unchecked")
    public static NavOptions buildNavOptions(Function1 builder) {
        E_2 options = new E_2();
        builder.invoke(options);
        return options.a();
    }
}
