package tormevan.app.ui.screens.subscriptioncancel;

/** The cancel dialog's arguments: the held subscription to cancel, and its name to show. */
public final class CancelSubscriptionArgs {
    public final int subscriptionId;
    public final String name;

    public CancelSubscriptionArgs(int subscriptionId, String name) {
        this.subscriptionId = subscriptionId;
        this.name = name;
    }
}
