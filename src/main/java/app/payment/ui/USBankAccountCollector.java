/*
 * Passes every US bank account selection emitted by a flow to the view model's handler.
 */
package app.payment.ui;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class USBankAccountCollector implements FlowCollector {
    public final AppContext viewModel;

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The cast fails if the flow emits any other selection type.
        PaymentSelection.New.USBankAccount uSBankAccount = (PaymentSelection.New.USBankAccount) obj;
        this.viewModel.onBankAccountSelected.invoke(uSBankAccount);
        return Unit.INSTANCE;
    }

    public USBankAccountCollector(AppContext appContext) {
        this.viewModel = appContext;
    }
}
