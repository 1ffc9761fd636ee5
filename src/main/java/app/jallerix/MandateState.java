/*
 * Holds the mandate text for the current payment selection in a state flow that starts at null.
 * The constructor stores its settings and then launches a MandateUpdater in the given scope. New
 * text arrives only through showMandate, which replaces the value in the flow.
 */
package app.jallerix;

import scopes.ViewModelScope;

import com.stripe.android.paymentsheet.model.MandateText;

import sheetcore.PaymentSheetConfig;

import builders.CoroutineLauncher;

import ui.FlowAwaitKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.MutableFlowState;

public final class MandateState {
    public final MutableStateFlow mandateStateFlow;
    public final MutableStateFlow publicMandateState;
    public final String merchantName;
    public final boolean alwaysShowMandate;
    public final EnabledSupplier isEnabledProvider;
    public final MutableFlowState stateSource;

    public MandateState(ViewModelScope scope, MutableFlowState stateSource, String merchantName, boolean alwaysShowMandate, EnabledSupplier isEnabledProvider) {
        this.stateSource = stateSource;
        this.merchantName = merchantName;
        this.alwaysShowMandate = alwaysShowMandate;
        this.isEnabledProvider = isEnabledProvider;
        this.mandateStateFlow = FlowAwaitKt.stateFlowOf(null);
        // Both fields point to the same flow, so readers of publicMandateState see every value set
        // through mandateStateFlow.
        this.publicMandateState = this.mandateStateFlow;
        // The updater is launched last, after every field above has been assigned.
        CoroutineLauncher.launch(scope, null, 0, new MandateUpdater(this, null), 3);
    }

    public final void showMandate(PaymentSheetConfig paymentSheetConfig, boolean requestAbovePrimaryButton) {
        MandateText state = null;
        if (paymentSheetConfig != null) {
            // A null config clears the mandate. Otherwise the text goes above the primary button
            // when requested or when alwaysShowMandate is set, so a false request with
            // alwaysShowMandate true still places it there.
            state = new MandateText(paymentSheetConfig, requestAbovePrimaryButton || this.alwaysShowMandate);
        }

        this.mandateStateFlow.set(state);
    }
}
