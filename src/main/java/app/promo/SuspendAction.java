/*
 * A two-argument suspend lambda that releases focus on a stored FocusManager when run as a
 * coroutine. Invoke uses create to make a fresh instance bound to the given continuation, then
 * runs its body once with Unit. The body passes the incoming result to ResultUtils.checkResult
 * before releasing focus.
 */
package app.promo;

import app.home.ResultUtils;
import androidx.compose.ui.focus.FocusManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import input.FocusActions;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendAction extends SuspendLambda implements EffectBlock {
    public final FocusManager focusController;

    public SuspendAction(FocusManager focusController, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.focusController = focusController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendAction(this.focusController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendAction)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        FocusActions.release(this.focusController);
        return Unit.INSTANCE;
    }
}
