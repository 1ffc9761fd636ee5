/*
 * Flow collector whose emit depends on caseIndex, so one class can serve four flows of a payment
 * methods interactor. Case 0 calls the interactor's selection-change handler. Case 1 builds a new
 * form config, form elements and form state from an emitted String. Case 2 stores an emitted
 * PaymentSelection, and any other index stores an emitted Boolean. The state-writing cases update
 * the shared uiState in a compare-and-set loop, so a writer that loses a race retries against the
 * newer value instead of overwriting it.
 */
package app.payment.ui2;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.actions.CaseDispatchFunction;
import factories.FormStateFactory;
import kotlinx.coroutines.flow.FlowCollector;
import flow.StateFlowStore;
import form.FormConfig;
import formui.FormUiState;
import handlers.SelectionChangeHandler;

public final class SelectionFlowCollector implements FlowCollector {
    public final int caseIndex;
    public final PaymentMethodsInteractor owner;

    public SelectionFlowCollector(PaymentMethodsInteractor owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                // The emitted value must still be a PaymentSelection, or the cast throws
                // ClassCastException.
                PaymentSelection paymentSelection = (PaymentSelection) obj;
                ((SelectionChangeHandler) this.owner.onSelectionChange).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                PaymentMethodsInteractor interactor = this.owner;
                // All three providers run once, with the same string, before the loop, so a retry
                // reuses their results instead of calling them again.
                FormConfig config = (FormConfig) ((CaseDispatchFunction) interactor.formConfigProvider).invoke(str);
                List list = (List) ((CaseDispatchFunction) interactor.formElementsProvider).invoke(str);
                FormUiState formState = (FormUiState) ((FormStateFactory) interactor.formUiStateProvider).invoke(str);
                StateFlowStore uiState = (StateFlowStore) interactor.uiState;
                PaymentMethodsUiState current;
                // Re-reads the current state on each pass; compareAndSet fails if another writer
                // replaced it after getValue, and the copy is rebuilt from the newer value.
                do {
                    current = (PaymentMethodsUiState) uiState.getValue();
                } while (!uiState.compareAndSet(current, PaymentMethodsUiState.copy(current, str, config, list, null, false, formState, 114)));
                return Unit.INSTANCE;
            }
            case 2: {
                PaymentSelection paymentSelection = (PaymentSelection) obj;
                StateFlowStore uiState = (StateFlowStore) this.owner.uiState;
                PaymentMethodsUiState current;
                // The same retry loop as above; only the emitted selection is written into the new
                // copy.
                do {
                    current = (PaymentMethodsUiState) uiState.getValue();
                } while (!uiState.compareAndSet(current, PaymentMethodsUiState.copy(current, null, null, null, paymentSelection, false, null, 239)));
                return Unit.INSTANCE;
            }
            default: {
                boolean b = ((Boolean) obj).booleanValue();
                StateFlowStore uiState = (StateFlowStore) this.owner.uiState;
                PaymentMethodsUiState current;
                // The same retry loop; only the emitted Boolean is written into the new copy.
                do {
                    current = (PaymentMethodsUiState) uiState.getValue();
                } while (!uiState.compareAndSet(current, PaymentMethodsUiState.copy(current, null, null, null, null, b, null, 223)));
                return Unit.INSTANCE;
            }
        }
    }
}
