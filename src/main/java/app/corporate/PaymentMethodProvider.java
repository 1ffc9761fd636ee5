/*
 * Callback whose behaviour is chosen by the int given at construction. Variant 0 returns the view
 * model's current selectedMethod value as a CorporatePaymentMethod. Any other variant writes FALSE
 * into loadingState and returns Unit.
 */
package app.corporate;

import kotlin.Unit;

import tormevan.rider.data.payment.CorporatePaymentMethod;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.reflect.DispatchQueue;

import functions.ActionCallback;

public final class PaymentMethodProvider implements ActionCallback {

    public final int variant;

    public final CorporateAccountViewModel viewModel;

    /**
     * i is stored as variant, and only 0 is treated specially. Every other value takes the default
     * branch.
     */
    public PaymentMethodProvider(CorporateAccountViewModel corporateAccountViewModel, int i) {
        this.variant = i;
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Object invoke() {
        CorporateAccountViewModel corporateAccountViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                ScreenCompanion screenCompanion = CorporateAccountViewModel.Companion;
                corporateAccountViewModel.getClass();
                DispatchQueue property = CorporateAccountViewModel.delegatedProperties[0];
                // Returns whatever selectedMethod holds at call time, so repeated calls reflect
                // later selections.
                return (CorporatePaymentMethod) corporateAccountViewModel.selectedMethod.getValue();
            default:
                // This branch is the counterpart of LoadingStateSetter and clears the loading
                // flag.
                MutableStateFlow formFieldController = corporateAccountViewModel.loadingState;
                Boolean bool = Boolean.FALSE;
                formFieldController.getClass();
                formFieldController.update(null, bool);
                return Unit.INSTANCE;
        }
    }
}
