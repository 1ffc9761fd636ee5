/*
 * Suspend lambda that applies a SelectionUpdate to the _selectedOption set of (first, second)
 * pairs: it builds a mutable set from the current value, adds the pair when selected is true and
 * removes it otherwise, then stores the set back and reports true.
 */
package app.sharing.map;

import java.util.Set;

import app.home.ResultUtils;
import app.lambda.SelectionUpdate;
import base.Pair2;
import kotlin.Unit;
import collections.IterableUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateSelectionCoroutine extends SuspendLambda implements EffectBlock {
    public Object update;
    public final SharingViewModel viewModel;

    public UpdateSelectionCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateSelectionCoroutine updateSelectionCoroutine = new UpdateSelectionCoroutine(this.viewModel, continuation);
        updateSelectionCoroutine.update = obj;
        return updateSelectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((SelectionUpdate) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((UpdateSelectionCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SelectionUpdate selectionUpdate = (SelectionUpdate) this.update;
        MutableStateFlow formFieldController = this.viewModel._selectedOption;
        // The update edits this set, which is then written to the flow as the new value.
        Set setMutableSet = IterableUtils.toMutableSet((Iterable) formFieldController.getValue());
        // Matching relies on Pair2 equality; adding (1, 2) when it is present, or removing it when
        // absent, leaves the set's contents unchanged.
        Pair2 pair2 = new Pair2(new Integer(selectionUpdate.first), new Integer(selectionUpdate.second));
        if (selectionUpdate.selected) {
            setMutableSet.add(pair2);
        } else {
            setMutableSet.remove(pair2);
        }
        // getClass() throws NullPointerException if the flow field is null, before the set is
        // stored.
        formFieldController.getClass();
        formFieldController.setValue(null, setMutableSet);
        return Boolean.TRUE;
    }
}
