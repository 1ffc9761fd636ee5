/*
 * A flow of zone lists built on an upstream source. Each collect wraps the downstream collector in
 * a new FilteredZoneCollector that carries the flag and the view model, then collects the upstream
 * source through it.
 */
package app.map.rental;

import app.state.MutableFlowState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredZoneFlow implements Flow<java.util.List<kotlin.Pair<Integer, String>>> {
  public final MutableFlowState upstream;
  public final boolean filterFlag;
  public final RentViewModel viewModel;

  public FilteredZoneFlow(MutableFlowState upstream, boolean filterFlag, RentViewModel viewModel) {
    this.upstream = upstream;
    this.filterFlag = filterFlag;
    this.viewModel = viewModel;
  }

  @Override
  public Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.upstream.source.collect(
        new FilteredZoneCollector(collector, this.filterFlag, this.viewModel),
        continuation);
    // Returning the suspension marker lets the caller's coroutine suspend. Otherwise collection
    // has finished and Unit is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
    return Unit.INSTANCE;
  }
}
