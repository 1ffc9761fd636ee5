// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentcore;

/** A condition a payment method needs from the merchant's setup. */
public interface Requirement {
}
