/*
 * Unchecked codec failure, with or without a cause. Catching IllegalArgumentException also catches
 * it.
 */
package app.serialization;

public class CodecException extends IllegalArgumentException {

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecException(String message) {
        super(message);
    }
}
