package tormevan.app.ui.screens.webpayment;

/**
 * The web payment screen's arguments: the payment page to load and the route to return to once it
 * is paid (null: back to the screen that opened it).
 */
public final class WebPaymentArgs {
    public final String url;
    public final String returnRoute;

    public WebPaymentArgs(String url, String returnRoute) {
        this.url = url;
        this.returnRoute = returnRoute;
    }
}
