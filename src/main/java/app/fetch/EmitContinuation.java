/*
 * Holds the suspended state of N_2.emit: on resume it stores the result, sets the top bit of
 * label, and calls emit again with null and itself so emit can resume from its saved point.
 */
package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.N_2;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final N_2 this$0;

  public EmitContinuation(N_2 collector, Continuation completion) {
    super(completion);
    this.this$0 = collector;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
