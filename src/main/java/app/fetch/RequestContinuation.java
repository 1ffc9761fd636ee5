/*
 * Holds the suspended state of the static Fetcher.handleError: L$0 and L$1 keep a String and an
 * ArgumentDecoder between resumes, and invokeSuspend records the result, sets label's top bit and
 * calls handleError with the owner, null and itself.
 */
package app.fetch;

import decoding.ArgumentDecoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
  public String L$0;
  public ArgumentDecoder L$1;
  public Object result;
  public int label;
  public final Fetcher this$0;

  public RequestContinuation(Fetcher owner, ContinuationImpl completion) {
    super(completion);
    this.this$0 = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return Fetcher.handleError(this.this$0, null, this);
  }
}
