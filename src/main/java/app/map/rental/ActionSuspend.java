/*
 * Wraps an ActionCallback as a two-argument suspend block. invoke makes a fresh copy bound to the
 * given continuation through create, runs its body once and returns Unit whatever the body did.
 * The body only calls the wrapped action and has no suspension point.
 */
package app.map.rental;

import app.callbacks.ActionCallback;
import app.callbacks.EffectBlock;
import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionSuspend extends SuspendLambda implements EffectBlock {
  public final ActionCallback action;

  public ActionSuspend(ActionCallback action, Continuation continuation) {
    super(2, continuation);
    this.action = action;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The first argument is dropped, so only the action carries over to the copy.
    return new ActionSuspend(action, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ((ActionSuspend)create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    action.invoke();
    return Unit.INSTANCE;
  }
}
