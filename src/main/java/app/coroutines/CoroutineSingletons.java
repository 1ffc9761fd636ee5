/*
 * Marker constants. COROUTINE_SUSPENDED is compared by identity to tell that a call suspended
 * rather than finished.
 */
package app.coroutines;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    CoroutineSingletons() {
    }
}
