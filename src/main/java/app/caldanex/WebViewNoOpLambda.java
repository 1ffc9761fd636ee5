/*
 * Suspend lambda run with a coroutine scope whose body only passes its resume value to Z_2.c and
 * then completes with Unit, so launching it does nothing else.
 */
package app.caldanex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.home.Z_2;

public final class WebViewNoOpLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public WebViewNoOpLambda(int arity, Continuation completion) {
    super(arity, completion);
  }

  public final Continuation create(Object value, Continuation completion) {
    // The value argument is dropped, and the new instance is bound only to the new completion with
    // arity 2.
    return new WebViewNoOpLambda(2, completion);
  }

  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((WebViewNoOpLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object value) {
    Z_2.c(value);
    return Unit.INSTANCE;
  }
}
