// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentcore;

/** The payment session's metadata: which payment method types the merchant accepts. */
public interface ChatRepository {
    boolean supportsPaymentMethod(String code);
}
