package tormevan.app.ui.screens.codeinput;

/** The code input screen's argument (JSON in the route): what the scan screen hands on. */
public final class CodeInputArgs {
    public final Object passThrough;

    public CodeInputArgs(Object passThrough) {
        this.passThrough = passThrough;
    }
}
