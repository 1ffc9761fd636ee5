// Stand-in for a later payment SDK's payment-session metadata as the app's definitions ask it
// (supportsPaymentMethod): stripe-android 20.47.3's PaymentMethodMetadata (tried) has no such member.
package app.paymentcore;

/** The payment session's metadata: which payment method types the merchant accepts. */
public interface ChatRepository {
    boolean supportsPaymentMethod(String code);
}
