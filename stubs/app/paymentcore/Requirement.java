// Stand-in for a later payment SDK's requirement type of the app's payment-method definitions (see
// PaymentMethodDefinition): stripe-android 20.47.3 (tried) has an enum without LinkCardBrand in its place.
package app.paymentcore;

/** A condition a payment method needs from the merchant's setup. */
public interface Requirement {
}
