// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentmethods;

import app.paymentcore.PaymentMethodSpec;

public final class MorePaymentMethodSpecs {
    private MorePaymentMethodSpecs() {
    }

    public static final PaymentMethodSpec instantDebits = new PaymentMethodSpec("link");
    public static final PaymentMethodSpec konbini = new PaymentMethodSpec("konbini");
    public static final PaymentMethodSpec linkCardBrand = new PaymentMethodSpec("link");
}
