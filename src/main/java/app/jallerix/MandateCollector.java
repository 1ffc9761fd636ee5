/*
 * Turns each emitted PaymentSelection into mandate text and passes it to MandateState.showMandate
 * together with a placement flag. A null selection sends null, which clears the mandate. Only
 * saved selections can ask for the text to go above the primary button.
 */
package app.jallerix;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import sheetcore.PaymentSheetConfig;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class MandateCollector implements FlowCollector {
    public final MandateState mandateHolder;

    public MandateCollector(MandateState mandateHolder) {
        this.mandateHolder = mandateHolder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PaymentSelection selection = (PaymentSelection) value;

        MandateState state = this.mandateHolder;
        PaymentSheetConfig mandateText = null;
        if (selection != null) {
            // The enabled flag is read from the supplier on every emission, so a change shows up
            // at the next selection and not before.
            mandateText = selection.mandateText(
                    state.merchantName,
                    ((Boolean) state.isEnabledProvider.invoke()).booleanValue());
        }

        boolean showAbovePrimaryButton = false;
        // Selections that are not saved keep false here, though MandateState can still force that
        // placement through alwaysShowMandate.
        PaymentSelection.Saved saved = selection instanceof PaymentSelection.Saved
                ? (PaymentSelection.Saved) selection
                : null;
        if (saved != null) {
            showAbovePrimaryButton = saved.getShowMandateAbovePrimaryButton();
        }

        state.showMandate(mandateText, showAbovePrimaryButton);
        return Unit.INSTANCE;
    }
}
