/*
 * IllegalArgumentException subtype that carries only a message, passed to the superclass.
 */
package app.request;

public final class InvalidRequestException extends IllegalArgumentException {

    public InvalidRequestException(String message) {
        super(message);
    }
}
