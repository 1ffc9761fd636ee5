/*
 * Small helpers: an index bound check, and a parser that copies 3-D Secure error fields out of a
 * JSONObject into a ThreeDsError.
 */
package app.home;

import java.util.Iterator;

import org.json.JSONObject;

import threeds.ErrorCode;
import threeds.ThreeDsError;
import transactions.SdkTransactionId;

public abstract class ThreeDsUtils {
    public static final void checkToIndex(int i, int i2) {
        // Equal values pass; only a toIndex strictly above the size throws, with both numbers in
        // the message.
        if (i > i2) {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.N0_2.p("toIndex (", ") is greater than size (", ").", i, i2));
        }
    }

    public static ThreeDsError parseThreeDsError(JSONObject jSONObject) {
        Object obj;
        String optString = jSONObject.optString("threeDSServerTransID");
        String optString2 = jSONObject.optString("acsTransID");
        String optString3 = jSONObject.optString("dsTransID");
        String optString4 = jSONObject.optString("errorCode");
        String optString5 = jSONObject.optString("errorComponent");
        // errorComponent is matched against each known ErrorCode's code in order; the first match
        // wins, and no match leaves errorCode null, while the errorCode key is kept separately as
        // a raw string.
        Iterator it = ErrorCode.knownCodes.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((ErrorCode) obj).code.equals(optString5)) {
                break;
            }
        }
        ErrorCode errorCode = (ErrorCode) obj;
        String optString6 = jSONObject.optString("errorDescription");
        String optString7 = jSONObject.optString("errorDetail");
        String optString8 = jSONObject.optString("errorMessageType");
        String optString9 = jSONObject.optString("messageVersion");
        String optString10 = jSONObject.optString("sdkTransID");
        // optString returns a String even for a missing key, so this check always passes and an
        // SdkTransactionId is always built.
        SdkTransactionId sdkTransactionId = optString10 != null ? new SdkTransactionId(optString10) : null;
        return new ThreeDsError(optString, optString2, optString3, optString4, errorCode, optString6, optString7, optString8, optString9, sdkTransactionId);
    }
}
