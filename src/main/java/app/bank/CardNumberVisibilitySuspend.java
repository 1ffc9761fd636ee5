/*
 * A new instance is built for each kind 0 emission of CardBrandCollector and handed to
 * withContext, which runs it on the main dispatcher and gets Unit back.
 */
package app.bank;

import app.home.ResultUtils;
import com.stripe.android.view.CardNumberEditText;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that CardBrandCollector kind 0 runs through withContext. It hands the captured
 * visibility flag to the edit text's loading callback.
 */
public final class CardNumberVisibilitySuspend extends SuspendLambda implements EffectBlock {
    public final CardNumberEditText cardNumberView;
    public final boolean visibilityEnabled;

    public CardNumberVisibilitySuspend(CardNumberEditText cardNumberEditText, boolean isCardBrandVisible, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.cardNumberView = cardNumberEditText;
        this.visibilityEnabled = isCardBrandVisible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh copy with the same view and flag, so each start has its own continuation
        // and shares no state with this instance.
        return new CardNumberVisibilitySuspend(this.cardNumberView, this.visibilityEnabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CardNumberVisibilitySuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so the loading callback only runs on a
        // successful start.
        ResultUtils.throwOnFailure(obj);
        this.cardNumberView.isLoadingCallback$payments_core_release().invoke(Boolean.valueOf(this.visibilityEnabled));
        return Unit.INSTANCE;
    }
}
