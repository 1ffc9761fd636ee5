package tormevan.app.ui.screens.webpayment;

/**
 * The web payment screen's arguments: the payment page to load and the route to return to once it
 * is paid (null: back to the screen that opened it).
 */
public final class WebPaymentArgs {
    public final String url;
    public final String returnRoute;
    /** The page's title, when the opener gives one. */
    public final String title;

    public WebPaymentArgs(String url, String returnRoute) {
        this(url, null, returnRoute);
    }

    public WebPaymentArgs(String url, String title, String returnRoute) {
        this.url = url;
        this.title = title;
        this.returnRoute = returnRoute;
    }
}
