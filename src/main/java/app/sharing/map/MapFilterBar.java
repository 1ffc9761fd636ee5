/*
 * Composable body, taking a column scope, a Composer and a changed mask, that wraps the map filter
 * sheet in FilterScaffold. When Compose reports nothing changed it skips its work. Otherwise it
 * resolves the localized title and hands FilterScaffold a remembered MapFilterSheetBody carrying
 * every captured field plus that title, with onDismiss going to both the scaffold and the body.
 */
package app.sharing.map;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ride.routes.FilterScaffold;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import localization.LocalizedText;
import sheet.FilterStyle;
import strings.StringResolver;

public final class MapFilterBar implements Function3 {
    public final StringResolver resolver;
    public final Function0 onDismiss;
    public final List options;
    public final List selection;
    public final boolean enabled;
    public final Function2 onSelect;
    public final Context context;
    public final Boolean firstToggle;
    public final Boolean secondToggle;
    public final Function0 onReset;
    public final CoroutineScope scope;
    public final FilterStyle style;
    public final Function1 onFirstToggle;
    public final Function1 onSecondToggle;

    public MapFilterBar(StringResolver resolver, Function0 onDismiss, List options, List selection, boolean enabled,
            Function2 onSelect, Context context, Boolean firstToggle, Boolean secondToggle, Function0 onReset,
            CoroutineScope scope, FilterStyle style, Function1 onFirstToggle, Function1 onSecondToggle) {
        this.resolver = resolver;
        this.onDismiss = onDismiss;
        this.options = options;
        this.selection = selection;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.context = context;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.onReset = onReset;
        this.scope = scope;
        this.style = style;
        this.onFirstToggle = onFirstToggle;
        this.onSecondToggle = onSecondToggle;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only bits 0x01 and 0x10 of the mask are tested. A mask of 16 gives 16 and may skip,
        // while 17 gives 17 and always recomposes. Skipping also needs the composer itself to be
        // in skipping mode.
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title is resolved under the key map.filter.title before the content lambda is
            // built, because the body receives it as a plain string.
            String title = LocalizedText.get(resolver, "map.filter.title", composer);
            // rememberComposableLambda keeps one lambda instance under key 1450413058 across
            // recompositions and refreshes what it captures, so the scaffold gets a stable content
            // parameter.
            FilterScaffold.invoke(onDismiss, null, null, null, false, null, false, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1450413058, true,
                            new MapFilterSheetBody(options, selection, enabled, onSelect, context, resolver,
                                    firstToggle, secondToggle, onReset, scope, style, onDismiss, title,
                                    onFirstToggle, onSecondToggle),
                            composer),
                    composer, 805306752, 506);
        }
        return Unit.INSTANCE;
    }
}
