// Invented name of Timber's facade (com.jakewharton.timber:timber 5.0.1, served): instance IS Timber.Forest.
package reporting;

import timber.log.Timber;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static final Timber.Forest instance = Timber.Forest;
}
