package tormevan.app.ui.screens.registration.alternative;

/**
 * The alternative registration's argument (JSON in the route): the token of the Google sign-in
 * that still needs a registration, and the invite code the rider came with (may be null).
 */
public final class AlternativeRegistrationArgs {
    public final String token;
    public final String referralCode;

    public AlternativeRegistrationArgs(String token, String referralCode) {
        this.token = token;
        this.referralCode = referralCode;
    }

    /** The graph's steps hand on the token alone. */
    public AlternativeRegistrationArgs(String token) {
        this(token, null);
    }
}
