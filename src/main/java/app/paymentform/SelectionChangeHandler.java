/*
 * Recomputes whether the primary button is enabled each time the collected payment selection
 * changes, writing a copy of the form's UI state back through a compare-and-set retry loop. A set
 * errorState decides on its own; otherwise the button is enabled only when a selection exists and
 * the current state is not processing.
 */
package app.paymentform;

import kotlin.Unit;

import app.payment.ui2.ButtonState;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectionChangeHandler extends SuspendLambda implements EffectBlock {
    public Object input;
    public final FormStateHolder stateHolder;

    public SelectionChangeHandler(FormStateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Each call gets a fresh instance carrying its own selection, so concurrent invocations do
        // not share input.
        SelectionChangeHandler handler = new SelectionChangeHandler(this.stateHolder, continuation);
        handler.input = input;
        return handler;
    }

    @Override
    public final Object invoke(Object selection, Object continuation) {
        SelectionChangeHandler handler = (SelectionChangeHandler) create((PaymentSelection) selection, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit without suspending.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        PaymentSelection selection = (PaymentSelection) this.input;
        FormStateHolder holder = this.stateHolder;

        MutableStateFlow uiState = holder.uiState;
        Object current;
        FormUiState updated;
        // Retries when another writer replaced the state between the read and compareAndSet, so
        // updates from SelectionStateUpdater are not lost.
        do {
            current = uiState.getValue();
            updated = (FormUiState) current;
            ButtonState errorState = holder.errorState;
            boolean enabled;
            if (errorState != null) {
                enabled = errorState.enabled;
            } else {
                // For example, a non-null selection while processing is true still leaves the
                // button disabled.
                enabled = selection != null && !updated.processing;
            }
            // Builds the new state with only the computed enabled flag supplied.
            updated = FormUiState.copy(updated, null, enabled, null, false, null, null, 125);
        } while (!uiState.compareAndSet(current, updated));

        return Unit.INSTANCE;
    }
}
