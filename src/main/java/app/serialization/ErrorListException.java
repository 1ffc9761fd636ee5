/*
 * Codec failure that carries a list of collected causes and chains an earlier ErrorListException
 * as its Throwable cause.
 */
package app.serialization;

import java.util.ArrayList;

public final class ErrorListException extends CodecException {

    public final ArrayList causes;

    public ErrorListException(ArrayList arrayList, String str, ErrorListException errorListException) {
        super(str, errorListException);
        this.causes = arrayList;
    }
}
