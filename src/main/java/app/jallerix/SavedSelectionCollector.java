/*
 * Watches a flow of payment selections and records the payment method of each saved selection
 * through the view model's flags sink, tagged "saved_selection".
 */
package app.jallerix;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import paymodel.PaymentMethodModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class SavedSelectionCollector implements FlowCollector {
    public final SheetViewModel viewModel;

    public SavedSelectionCollector(SheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PaymentSelection paymentSelection = (PaymentSelection) value;
        // Other selection types and null are ignored, and every emission returns Unit without
        // suspending.
        if (paymentSelection instanceof PaymentSelection.Saved) {
            ConversationFlags flags = viewModel.flags;
            PaymentMethodModel paymentMethod = ((PaymentSelection.Saved) paymentSelection).getPaymentMethod();
            flags.sink.record(paymentMethod, "saved_selection");
        }
        return Unit.INSTANCE;
    }
}
