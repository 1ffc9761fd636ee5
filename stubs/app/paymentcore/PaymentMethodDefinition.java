// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentcore;

import app.paymentmodel.PaymentMethodType;

import java.util.Set;

/** What the payment sheet knows about one kind of payment method. */
public interface PaymentMethodDefinition {
    /** The requirements the merchant's setup must meet before the method is offered. */
    Set getRequiredFlags(boolean includeDelayed);

    PaymentMethodSpec getSpec();

    PaymentMethodType getType();

    boolean isAvailable(ChatRepository metadata);

    boolean isReusable();
}
