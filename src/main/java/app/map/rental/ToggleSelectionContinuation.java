/*
 * Suspend block that applies one SelectionUpdate to the view model's set of selected ids and then
 * restarts booking in the stored coroutine scope. It returns Boolean.TRUE after each update.
 */
package app.map.rental;

import app.home.ResultUtils;
import app.lambda.SelectionUpdate;
import kotlin.Unit;
import collections.IterableUtils;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleSelectionContinuation extends SuspendLambda implements EffectBlock {
    public Object item;
    public final RentViewModel viewModel;
    public final CoroutineScope target;

    public ToggleSelectionContinuation(RentViewModel rentViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
        this.target = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleSelectionContinuation toggleSelectionContinuation = new ToggleSelectionContinuation(this.viewModel, this.target, continuation);
        // The update is kept per instance, so each invoke works on its own item.
        toggleSelectionContinuation.item = obj;
        return toggleSelectionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSelectionContinuation) create((SelectionUpdate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SelectionUpdate selectionUpdate = (SelectionUpdate) this.item;
        // The current value is copied into a new mutable set, and the copy is edited and then
        // stored back.
        Set<Integer> set = IterableUtils.toMutableSet((Iterable) this.viewModel.selectedIds.getValue());
        // For example, with {3, 5}, an update for id 5 with selected false leaves {3}. Adding an
        // id already present, or removing one that is absent, leaves the contents unchanged.
        if (selectionUpdate.selected) {
            set.add(new Integer(selectionUpdate.id));
        } else {
            set.remove(new Integer(selectionUpdate.id));
        }
        this.viewModel.selectedIds.setValue(null, set);
        // Booking restarts after every update, even one that left the contents unchanged.
        this.viewModel.startBooking(this.target);
        return Boolean.TRUE;
    }
}
