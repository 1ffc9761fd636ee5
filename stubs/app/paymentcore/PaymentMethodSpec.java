// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentcore;

/** The form a payment method asks for, named by the method's type code. */
public final class PaymentMethodSpec {
    public final String type;

    public PaymentMethodSpec(String type) {
        this.type = type;
    }
}
