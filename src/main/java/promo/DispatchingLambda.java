/*
 * Restart callback for the promo code screen: each invoke calls PromoCodeScreen again with the
 * view model and change flags captured when it was built. The second argument is ignored.
 */
package promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment2.PromoCodeUi;
import app.promo.code.PromoCodeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes PromoCodeScreen with the same view model. */
public final class DispatchingLambda implements Function2 {
    private final PromoCodeViewModel viewModel;
    private final int changed;
    public final int kind;

    public DispatchingLambda(PromoCodeViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts
        // them for the restarted call.
        PromoCodeUi.PromoCodeScreen(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
