// Stand-in for a later payment SDK's payment-methods state that R8-merged lambdas read (its value and header text); stripe-android 20.47.3 (tried) has no such type, and app.dispatch4's copies of that version stay out. Only the called members.
package app.dispatch4;

public interface PaymentMethodsState {
    Object getValue();

    String getHeaderText();
}
