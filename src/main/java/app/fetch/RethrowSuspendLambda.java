/*
 * Suspend lambda that takes a Throwable and, when run, throws it again unchanged: create stores it
 * in error, and invokeSuspend throws it through a generic helper, so a checked throwable passes
 * without a throws clause.
 */
package app.fetch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.home.Z_2;

public final class RethrowSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object error;

  public RethrowSuspendLambda(int arity, Continuation completion) {
    super(arity, completion);
  }

  public final Continuation create(Object error, Continuation completion) {
    RethrowSuspendLambda lambda = new RethrowSuspendLambda(2, completion);
    lambda.error = error;
    return lambda;
  }

  public final Object invoke(Object throwable, Object continuation) {
    return ((RethrowSuspendLambda) create((Throwable) throwable, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    try {
      Z_2.c(result);
      throw (Throwable) error;
    } catch (Throwable t) {
      // The catch receives the stored error, or anything Z_2.c throws first, and sends it on as
      // is.
      throw rethrow(t);
    }
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check happens at runtime and any Throwable type passes
    // through.
    throw (T) thrown;
  }
}
