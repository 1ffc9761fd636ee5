/*
 * Restart callback for CardErrorText: each invocation redraws the card error text with the error
 * and modifier captured when the scope was created. The incoming second argument is ignored.
 */
package promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.payment2.PromoCodeUi;
import cards.CardError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes CardErrorText with the same error and modifier. */
public final class LambdaDispatcher implements Function2 {
    private final CardError cardError;
    private final Modifier modifier;
    private final int changed;
    public final int kind;

    public LambdaDispatcher(CardError cardError, Modifier modifier, int changed, int kind) {
        this.cardError = cardError;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The captured flags, with their lowest bit set and adjusted by updateChangedFlags, take
        // the place of the caller's changed mask.
        PromoCodeUi.CardErrorText(cardError, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
