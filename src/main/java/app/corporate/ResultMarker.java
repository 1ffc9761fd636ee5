/*
 * Serializable singleton used as the payload of the CorporateAccountUpdatedResult navigator
 * result.
 */
package app.corporate;

import java.io.Serializable;

public final class ResultMarker implements Serializable {

    public static final ResultMarker INSTANCE = new ResultMarker();
}
