// Stand-in for a later payment SDK's payment-method definition (spec, availability, reuse, required flags), the shape
// the app's definitions in app.paymentmethods implement: the served stripe-android 20.47.3's PaymentMethodDefinition
// (tried) has other members (requirementsToBeUsedAsNewPaymentMethod, uiDefinitionFactory). Only what they use.
package app.paymentcore;

import com.stripe.android.model.PaymentMethod;

import java.util.Set;

/** What the payment sheet knows about one kind of payment method. */
public interface PaymentMethodDefinition {
    /** The requirements the merchant's setup must meet before the method is offered. */
    Set getRequiredFlags(boolean includeDelayed);

    PaymentMethodSpec getSpec();

    PaymentMethod.Type getType();

    boolean isAvailable(ChatRepository metadata);

    boolean isReusable();
}
