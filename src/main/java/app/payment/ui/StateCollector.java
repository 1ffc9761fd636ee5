/*
 * Forwards each emitted flow value to the view model as it arrives, without suspending.
 */
package app.payment.ui;

import kotlin.coroutines.Continuation;

import events.ToggleEvent;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final AppContext viewModel;

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                // Kind 0 expects a non-null Boolean and wraps it in a ToggleEvent with kind 2 for
                // the primary button.
                this.viewModel.updatePrimaryButton.invoke(new ToggleEvent(2, booleanValue));
                return Unit.INSTANCE;
            // Any kind other than 0 treats the value as a FormUpdate. A value of another type
            // fails the cast.
            default:
                this.viewModel.onFormChanged.invoke((FormUpdate) obj);
                return Unit.INSTANCE;
        }
    }

    public StateCollector(AppContext appContext, int i) {
        this.kind = i;
        this.viewModel = appContext;
    }
}
