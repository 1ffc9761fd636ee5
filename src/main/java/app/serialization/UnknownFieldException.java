/*
 * Codec failure for an unrecognized field. The int constructor builds its message from the index.
 */
package app.serialization;

import text.Strings;

public class UnknownFieldException extends CodecException {

    public UnknownFieldException(int index) {
        super(Strings.concat(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
