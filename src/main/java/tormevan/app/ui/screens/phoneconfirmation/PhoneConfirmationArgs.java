package tormevan.app.ui.screens.phoneconfirmation;

/**
 * The phone confirmation screen's argument (JSON in the route): the token that names the SMS sent,
 * when a new code may be asked for, and whether the confirmed number replaces the rider's.
 */
public final class PhoneConfirmationArgs {
    public final String tokenForPhoneVerification;
    public final long nextSmsCodeResendMillisInFuture;
    public final boolean shouldUpdatePhoneNumber;

    public PhoneConfirmationArgs(String tokenForPhoneVerification, long nextSmsCodeResendMillisInFuture, boolean shouldUpdatePhoneNumber) {
        this.tokenForPhoneVerification = tokenForPhoneVerification;
        this.nextSmsCodeResendMillisInFuture = nextSmsCodeResendMillisInFuture;
        this.shouldUpdatePhoneNumber = shouldUpdatePhoneNumber;
    }
}
