/*
 * Resume point for FilteredZoneCollector.emit: it stores the resumed result and re-enters emit
 * with itself as the continuation.
 */
package app.map.rental;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;

   public final FilteredZoneCollector collector;

   public FlowEmitContinuation2(FilteredZoneCollector filteredZoneCollector, Continuation completion) {
      super(completion);
      this.collector = filteredZoneCollector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes a null item, and the result and label fields are public so that emit can
      // read them back.
      return this.collector.emit(null, (Continuation)this);
   }
}
