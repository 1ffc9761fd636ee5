// Stand-in for a later payment SDK's named form specs that the app's definitions return: stripe-android 20.47.3
// (tried) holds none. Only the specs the definitions use.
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
