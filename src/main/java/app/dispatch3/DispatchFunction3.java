/*
 * Packs two three-argument composable callbacks into one class, choosing between them by the final
 * variant.
 */
package app.dispatch3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import home.MainScreenHost;
import app.home.NavBackStackHolder;

import functions.ComposableContent;

/* Three-argument callback whose behaviour is selected by variant. */
public final class DispatchFunction3 implements ComposableContent {

    public final int variant;

    public DispatchFunction3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                ((Number) third).intValue();
                // Only second is used, as the Composer; first is ignored, third is just unboxed as
                // a Number, and the screen gets a null first argument with flags 0.
                MainScreenHost.MainScreen(null, (Composer) second, 0);
                return Unit.INSTANCE;
            default:
                ((Number) third).intValue();
                NavBackStackHolder.PromptContent(null, "prompt_cancel", (Composer) second, 0);
                return Unit.INSTANCE;
        }
    }
}
