/*
 * Reads the optional mandate flag from the extra params of a new card or new US bank account
 * selection. Any other selection, missing params, or params of another type give null.
 */
package app.paymentsheet.mapping;

import app.paymentmodel.BankAccountExtraParams;
import app.paymentmodel.CardExtraParams;
import app.paymentmodel.PaymentMethodExtraParams;

import com.stripe.android.paymentsheet.model.PaymentSelection;

public abstract class PaymentSelectionMapper {
    public static final Boolean getMandateFlag(PaymentSelection paymentSelection) {
        // Each branch casts only after an instanceof test. For example, a card selection carrying
        // bank-account params yields null rather than throwing.
        if (paymentSelection instanceof PaymentSelection.New.Card) {
            PaymentMethodExtraParams paymentMethodExtraParams = ((PaymentSelection.New.Card) paymentSelection).getPaymentMethodExtraParams();
            CardExtraParams card = null;
            if (paymentMethodExtraParams instanceof CardExtraParams) {
                card = (CardExtraParams) paymentMethodExtraParams;
            }
            if (card != null) {
                return card.mandateFlag;
            }
            return null;
        } else if (paymentSelection instanceof PaymentSelection.New.USBankAccount) {
            PaymentMethodExtraParams paymentMethodExtraParams2 = ((PaymentSelection.New.USBankAccount) paymentSelection).getPaymentMethodExtraParams();
            BankAccountExtraParams bankAccount = null;
            if (paymentMethodExtraParams2 instanceof BankAccountExtraParams) {
                bankAccount = (BankAccountExtraParams) paymentMethodExtraParams2;
            }
            if (bankAccount != null) {
                return bankAccount.mandateFlag;
            }
            return null;
        } else {
            // Every selection type other than these two returns null, even if it carries extra
            // params.
            return null;
        }
    }
}
