/*
 * Suspend lambda bound to a Fetcher and run with a flow collector; its body calls the fetcher's
 * invalidate when cacheState holds null, then completes with Unit. Each invoke builds a fresh
 * instance through create and runs that body once with Unit as the resume value.
 */
package app.fetch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import app.home.Z_2;

public final class EnsureCheckSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Fetcher this$0;

  public EnsureCheckSuspendLambda(Fetcher fetcher, Continuation completion) {
    super(2, completion);
    this.this$0 = fetcher;
  }

  public final Continuation create(Object value, Continuation completion) {
    return new EnsureCheckSuspendLambda(this.this$0, completion);
  }

  /**
   * The collector is cast to FlowCollector and then dropped by create.
   */
  public final Object invoke(Object collector, Object continuation) {
    return ((EnsureCheckSuspendLambda) this.create((FlowCollector) collector, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    Z_2.c(result);
    var fetcher = this.this$0;
    // Invalidates while the cache holds no value yet.
    if (fetcher.cacheState.getValue() == null) {
      // A non-null cache value skips this call, so once the cache is filled the lambda has no
      // effect.
      fetcher.invalidate();
    }
    return Unit.INSTANCE;
  }
}
