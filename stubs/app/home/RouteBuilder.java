// Obfuscated holder of navigation-compose's NavGraphBuilder.composable and .dialog (androidx.navigation:navigation-compose): each hands on to the real function.
package app.home;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class RouteBuilder {
    private RouteBuilder() {
    }

    /**
     * A screen at route; a set bit of defaults (1 arguments, 3 enter, 4 exit, 5 pop enter, 6 pop
     * exit) takes the default: pop enter as enter, pop exit as exit, else none.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void composable(NavGraphBuilder graph, String route, List arguments, Function1 enter,
                                  Function1 exit, Function1 popEnter, Function1 popExit, Object content, int defaults) {
        if ((defaults & 0x20) != 0) popEnter = enter;
        if ((defaults & 0x40) != 0) popExit = exit;
        NavGraphBuilderKt.composable(graph, route, arguments == null ? Collections.emptyList() : arguments,
                Collections.emptyList(), enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /** A dialog at route. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void dialog(NavGraphBuilder graph, String route, Object content) {
        NavGraphBuilderKt.dialog(graph, route, Collections.emptyList(), Collections.emptyList(),
                new DialogProperties(), (Function3) content);
    }
}
