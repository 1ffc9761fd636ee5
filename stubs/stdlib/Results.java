// Obfuscated name of kotlin.Result's exceptionOrNull helper: hands on to kotlin.Result's own failure type.
package stdlib;

public final class Results {
    private Results() {}

    /** The exception a kotlin.Result failure holds, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
