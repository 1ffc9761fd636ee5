/*
 * Reacts to a new zone list. When it holds exactly one zone, that zone's id is written into the
 * selected, highlighted, expanded and focused zone id flows of the view model, so all four point
 * at it together.
 */
package app.map.rental;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.callbacks.EffectBlock;
import app.home.ResultUtils;
import collections.IterableUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import tormevan.rider.database.zone.ZoneEntity;

public final class SingleZoneSelector extends SuspendLambda implements EffectBlock {
  public final RentViewModel viewModel;
  public Object zones;

  public SingleZoneSelector(RentViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    SingleZoneSelector selector = new SingleZoneSelector(this.viewModel, continuation);
    // The incoming value, the zone list, is stored on the copy so that invokeSuspend can read it;
    // the zones field of the original instance stays unchanged.
    selector.zones = obj;
    return selector;
  }

  @Override
  public final Object invoke(Object list, Object cont) {
    SingleZoneSelector selector = (SingleZoneSelector) create(list, (Continuation) cont);
    selector.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    List zones = (List) this.zones;

    // An empty list or one with two or more zones leaves every flow as it was, and a null list
    // throws here. With a list holding only zone 42, all four flows become 42.
    if (zones.size() == 1) {
      int id = ((ZoneEntity) IterableUtils.first(zones)).getId();

      MutableStateFlow field;
      field = this.viewModel.selectedZoneId;
      Integer idInt = new Integer(id);
      // A MutableStateFlow ignores a value equal to its current one, so writing the same id again
      // causes no new emission even though each Integer is a fresh object.
      field.setValue(idInt);
      field = this.viewModel.highlightedZoneId;
      idInt = new Integer(id);
      field.setValue(idInt);
      field = this.viewModel.expandedZoneId;
      idInt = new Integer(id);
      field.setValue(idInt);
      field = this.viewModel.focusedZoneId;
      idInt = new Integer(id);
      field.setValue(idInt);
    }

    return Unit.INSTANCE;
  }
}
