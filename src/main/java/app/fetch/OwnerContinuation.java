/*
 * Holds the suspended state of Fetcher.handleResult: L$0 and L$1 are slots that handleResult keeps
 * between resumes, and invokeSuspend records the result, sets label's top bit and calls
 * handleResult with null and itself.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
  public Object L$0;
  public Fetcher L$1;
  public Object result;
  public int label;
  public final Fetcher this$0;

  public OwnerContinuation(Fetcher owner, ContinuationImpl completion) {
    super(completion);
    this.this$0 = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.handleResult(null, this);
  }
}
