// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentmethods;

import app.paymentcore.PaymentMethodSpec;

public final class PaymentMethodSpecs {
    private PaymentMethodSpecs() {
    }

    public static final PaymentMethodSpec giropay = new PaymentMethodSpec("giropay");
    public static final PaymentMethodSpec grabPay = new PaymentMethodSpec("grabpay");
    public static final PaymentMethodSpec ideal = new PaymentMethodSpec("ideal");
    public static final PaymentMethodSpec klarna = new PaymentMethodSpec("klarna");
}
