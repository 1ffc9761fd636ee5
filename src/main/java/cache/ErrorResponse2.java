/*
 * Parses an error object, taking "error" as a string. An absent key gives an empty string rather
 * than throwing.
 */
package cache;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponse2 implements AppContext {
    public final String error;

    public ErrorResponse2(JSONObject jsonObject) throws JSONException {
        this.error = jsonObject.has("error") ? jsonObject.getString("error") : "";
    }
}
