package corporate.account;

import composables.ComposableLambda;

public abstract class ErrorDialogComposable {

    public static final ComposableLambda content;

    static {
        ErrorDialogContent errorDialogContent = ErrorDialogContent.INSTANCE;
        // Built once during class initialisation. Every use shares this ComposableLambda over the
        // singleton content.
        content = new ComposableLambda(false, 1263203562, errorDialogContent);
    }

    /** The same content under the name the navigation graph reads. */
    public static final ComposableLambda dialogComposable = content;
}
