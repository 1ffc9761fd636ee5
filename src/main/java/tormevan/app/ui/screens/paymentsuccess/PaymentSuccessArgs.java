package tormevan.app.ui.screens.paymentsuccess;

/**
 * The payment success screen's arguments: the payment whose status it follows, and the route to
 * return to (null: back to the screen that opened it).
 */
public final class PaymentSuccessArgs {
    public final String paymentStatusCode;
    public final String returnRoute;

    public PaymentSuccessArgs(String paymentStatusCode, String returnRoute) {
        this.paymentStatusCode = paymentStatusCode;
        this.returnRoute = returnRoute;
    }
}
