/*
 * Three update states. Updating and Removing set isProcessing to true, and Idle sets it to false.
 */
package app.payment.ui2;

public enum UpdateState {
    Idle(false),
    Updating(true),
    Removing(true);


    public final boolean isProcessing;

    UpdateState(boolean isProcessing) {
        this.isProcessing = isProcessing;
    }
}
