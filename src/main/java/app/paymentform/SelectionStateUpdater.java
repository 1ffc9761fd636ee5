/*
 * Applies each form state event to the UI state flow: result events notify the selection-event
 * handler and settle the button, processing events lock it, and reset events restore it. The new
 * state is computed from the current one inside a compare-and-set loop, so the handler callbacks
 * in that loop run again if another writer wins the race. Unknown event or result types throw
 * IllegalStateError.
 */
package app.paymentform;

import kotlin.Unit;

import app.payment.ui2.BlankAppearance;
import app.payment.ui2.IdleAppearance;
import app.payment.ui2.PassthroughAppearance;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import formevents.CanceledResult;
import formevents.CompletedResult;
import formevents.FailedResult;
import formevents.FormResult;
import formevents.FormStateEvent;
import formevents.ProcessingEvent;
import formevents.ResetEvent;
import formevents.ResultEvent;

import kotlinx.coroutines.flow.MutableStateFlow;
import ui.MutableFlowState;

import app.payment2.SelectionMapper;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import errors.IllegalStateError;

import events.DefaultSelectionEvents;
import events.SelectionEvents;
import events.SelectionResult;

import functions.EffectBlock;

import selection.SelectionHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectionStateUpdater extends SuspendLambda implements EffectBlock {
    public Object input;
    public final FormViewModel viewModel;

    public SelectionStateUpdater(FormViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        SelectionStateUpdater updater = new SelectionStateUpdater(this.viewModel, continuation);
        updater.input = input;
        return updater;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        SelectionStateUpdater updater = (SelectionStateUpdater) create((FormStateEvent) event, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        FormStateEvent event = (FormStateEvent) this.input;
        // Uses the view model's state holder, so updates reach the same flow the composable
        // collects.
        FormStateHolder stateHolder = this.viewModel.stateHolder;
        MutableStateFlow uiState = stateHolder.uiState;
        Object current;
        FormUiState updated;
        do {
            current = uiState.getValue();
            FormUiState state = (FormUiState) current;
            // Declared inside the loop so every retry starts from false.
            boolean hasSelection = false;
            SelectionHolder selectionState = stateHolder.selectionState;
            if (event instanceof ResultEvent) {
                // The current selection is read from the backing flow and passed to the handler
                // callbacks.
                PaymentSelection selection = (PaymentSelection) ((MutableStateFlow) selectionState.selection.source).getValue();
                FormResult formResult = ((ResultEvent) event).result;
                boolean completed = formResult instanceof CompletedResult;
                SelectionEvents resultHandler = stateHolder.resultHandler;
                if (completed) {
                    CompletedResult completedResult = (CompletedResult) formResult;
                    ((DefaultSelectionEvents) resultHandler).onSelectionCompleted(selection, completedResult.detail);
                } else if (formResult instanceof FailedResult) {
                    // A failure is reported only when the mapper gives a selection result; a null
                    // mapping skips the callback but still updates the state.
                    SelectionResult selectionResult = SelectionMapper.toSelectionResult((FailedResult) formResult);
                    if (selectionResult != null) {
                        ((DefaultSelectionEvents) resultHandler).onSelectionResult(selection, selectionResult);
                    }
                } else if (!(formResult instanceof CanceledResult)) {
                    // A result that is neither completed, failed nor canceled throws before any
                    // state is built.
                    throw new IllegalStateError();
                }
                if (completed) {
                    // Completed: button disabled with a blank appearance.
                    updated = FormUiState.copy(state, null, false, BlankAppearance.INSTANCE, false, null, null, 121);
                } else {
                    boolean failed = formResult instanceof FailedResult;
                    MutableFlowState selectionFlow = selectionState.selection;
                    if (failed) {
                        IdleAppearance appearance = new IdleAppearance();
                        if (((MutableStateFlow) selectionFlow.source).getValue() != null) {
                            hasSelection = true;
                        }
                        // Failed: idle appearance, enabled only while a selection is still
                        // present, and the failure's error carried into the state.
                        updated = FormUiState.copy(state, null, hasSelection, appearance, false, ((FailedResult) formResult).error, null, 65);
                    } else {
                        if (!(formResult instanceof CanceledResult)) {
                            throw new IllegalStateError();
                        }
                        IdleAppearance appearance = new IdleAppearance();
                        if (((MutableStateFlow) selectionFlow.source).getValue() != null) {
                            hasSelection = true;
                        }
                        // Canceled: idle appearance, enabled by selection presence, with no error.
                        updated = FormUiState.copy(state, null, hasSelection, appearance, false, null, null, 81);
                    }
                }
            } else if (event instanceof ProcessingEvent) {
                // Processing: button disabled with a passthrough appearance; this is the only
                // branch that passes true to copy.
                updated = FormUiState.copy(state, null, false, PassthroughAppearance.INSTANCE, true, null, null, 81);
            } else {
                if (!(event instanceof ResetEvent)) {
                    throw new IllegalStateError();
                }
                // Reset: idle appearance, enabled only when a selection exists.
                IdleAppearance appearance = new IdleAppearance();
                if (((MutableStateFlow) selectionState.selection.source).getValue() != null) {
                    hasSelection = true;
                }
                updated = FormUiState.copy(state, null, hasSelection, appearance, false, null, null, 113);
            }
        } while (!uiState.compareAndSet(current, updated));

        return Unit.INSTANCE;
    }
}
