/*
 * Runs a one-argument callback with Boolean.TRUE as a two-argument suspend block. invoke makes a
 * copy through create bound to the continuation, runs its body at once and returns Unit. The scope
 * argument is never used, and nothing in the body suspends.
 */
package app.map.rental;

import app.callbacks.EffectBlock;
import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class BoolCallbackSuspend extends SuspendLambda implements EffectBlock {
  public final Function1 callback;

  public BoolCallbackSuspend(Function1 callback, Continuation continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new BoolCallbackSuspend(callback, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ((BoolCallbackSuspend)create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    // The value is fixed, so every run reports true and never false.
    callback.invoke(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
