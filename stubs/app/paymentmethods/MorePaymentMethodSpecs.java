// Stand-in for a later payment SDK's named form specs that the app's definitions return: stripe-android 20.47.3
// (tried) holds none. Only the specs the definitions use.
package app.paymentmethods;

import app.paymentcore.PaymentMethodSpec;

public final class MorePaymentMethodSpecs {
    private MorePaymentMethodSpecs() {
    }

    public static final PaymentMethodSpec instantDebits = new PaymentMethodSpec("link");
    public static final PaymentMethodSpec konbini = new PaymentMethodSpec("konbini");
    public static final PaymentMethodSpec linkCardBrand = new PaymentMethodSpec("link");
}
