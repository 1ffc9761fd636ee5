package tormevan.app.ui.screens.idverificationrequired;

/** The ID verification required dialog's argument (JSON in the route): why the check is needed. */
public final class IdVerificationRequiredArgs {
    public final String message;

    public IdVerificationRequiredArgs(String message) {
        this.message = message;
    }
}
