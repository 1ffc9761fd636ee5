// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentmodel;

/** Payment method types, each with its API code. */
public enum PaymentMethodType {
    Giropay("giropay"),
    GrabPay("grabpay"),
    Ideal("ideal"),
    Klarna("klarna"),
    Konbini("konbini"),
    Link("link");

    public final String code;

    PaymentMethodType(String code) {
        this.code = code;
    }
}
