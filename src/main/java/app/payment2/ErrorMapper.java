/*
 * Turns thrown errors into the app's ApiFailure types and HTTP status codes into result objects.
 * toApiError checks the throwable's type in a fixed order, so an ApiFailure is returned unchanged
 * before the JSON, IO or argument cases are tried. fromHttpResponse parses the body as JSON for
 * some statuses and rethrows any failure unwrapped through sneakyThrow.
 */
package app.payment2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import errors.ApiFailure;
import errors.ApiResponseFailure;
import errors.ConnectionFailure;
import errors.InvalidRequestFailure;
import errors.LocalFailure;
import responses.BadRequestResult;
import responses.ErrorResult;
import responses.HttpResult;
import responses.PayloadTooLargeResult;
import responses.RateLimitedResult;
import responses.SuccessResult;
import responses.TimeoutResult;
import text.StringChecks;

public abstract class ErrorMapper {
    public static final int UNKNOWN_CODE = 0;

    public static ApiFailure toApiError(Throwable throwable) {
        if (throwable instanceof ApiFailure) {
            return (ApiFailure) throwable;
        }
        // JSON parse errors become response failures that keep the message and the original
        // throwable.
        if (throwable instanceof JSONException) {
            return new ApiResponseFailure(0, 7, null, null, throwable.getMessage(), throwable);
        }
        boolean isIoError = throwable instanceof IOException;
        String className = null;
        if (isIoError) {
            int stableFlags = ConnectionFailure.stableFlags;
            // Any IOException is handed to createApiConnectionException instead of being wrapped
            // here.
            return PaymentMethodsScreens.createApiConnectionException((IOException) throwable, null);
        }
        if (throwable instanceof IllegalArgumentException) {
            return new InvalidRequestFailure(0, 7, null, null, throwable.getMessage(), throwable);
        }
        // Only platform class names are passed on.
        Class type;
        // For example an IllegalStateException yields "java.lang.IllegalStateException", while an
        // exception class from any other package yields null, because className is never assigned.
        return new LocalFailure(StringChecks.startsWith((type = throwable.getClass()).getName(), "android.", false)
                || StringChecks.startsWith(type.getName(), "java.", false) ? type.getName() : className, throwable);
    }

    public static HttpResult fromHttpResponse(int i, final String str) {
        try {
            if (i == 200) {
                return new SuccessResult();
            }
            // For 400, 413 and 429 the body must parse as JSON; a malformed body throws, and the
            // catch below rethrows that error.
            if (i == 400) {
                JSONObject body = new JSONObject(str);
                return new BadRequestResult(body);
            }
            if (i == 413) {
                JSONObject body = new JSONObject(str);
                return new PayloadTooLargeResult(body);
            }
            if (i == 429) {
                JSONObject body = new JSONObject(str);
                return new RateLimitedResult(body);
            }
            // A 408 result ignores the body.
            if (i == 408) {
                return new TimeoutResult();
            }
            // Other statuses keep a null or empty body as an empty object, and a body that is not
            // JSON is wrapped, so "Bad Gateway" becomes {"error":"Bad Gateway"}.
            JSONObject body = new JSONObject();
            if (str != null && str.length() != 0) {
                try {
                    body = new JSONObject(str);
                } catch (Exception e) {
                    body.put("error", str);
                }
            }
            return new ErrorResult(body);
        } catch (Throwable thrown) {
            // The original throwable, even a checked JSONException, reaches the caller as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable be thrown unchanged; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
