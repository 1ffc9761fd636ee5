// Stand-in for a later payment SDK's form spec of a payment method as the app's definitions name it: stripe-android
// 20.47.3 (tried) reads its specs from JSON and holds no such named specs. Only what the definitions use.
package app.paymentcore;

/** The form a payment method asks for, named by the method's type code. */
public final class PaymentMethodSpec {
    public final String type;

    public PaymentMethodSpec(String type) {
        this.type = type;
    }
}
