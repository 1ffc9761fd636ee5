/*
 * Maps a Throwable to a PaymentSheetConfig built by AppBar, testing cases from most to least
 * specific and returning on the first that yields something.
 */
package app.home;

import apierrors.ApiConnectionException;
import apierrors.InvalidRequestException;
import apierrors.StripeException;
import apimodels.ErrorBody;
import app.ride.routes.AppBar;
import texts.PaymentSheetConfig;

public abstract class ErrorMessageMapper {
    public static final PaymentSheetConfig toErrorMessage(Throwable th) {
        StripeException stripeException = null;
        // Connection failures always get the fixed resource text, whatever their message says.
        if (((ApiConnectionException) (!(th instanceof ApiConnectionException) ? null : (ApiConnectionException) th)) != null) {
            return AppBar.ofResource(2132018215);
        }
        InvalidRequestException invalidRequestException;
        if (th instanceof InvalidRequestException) {
            invalidRequestException = (InvalidRequestException) th;
        } else {
            invalidRequestException = null;
        }
        // An InvalidRequestException with a null message is not rejected here; it falls through to
        // the StripeException check below.
        if (invalidRequestException != null) {
            String str = invalidRequestException.message;
            if (str != null) {
                return AppBar.ofText(str);
            }
        }
        if (th instanceof StripeException) {
            stripeException = (StripeException) th;
        }
        // Other Stripe errors show the error body's code string, but only when both the body and
        // its code are present.
        if (stripeException != null) {
            ErrorBody errorBody = stripeException.error;
            if (errorBody != null) {
                String code = errorBody.code;
                if (code != null) {
                    return AppBar.ofText(code);
                }
            }
        }
        // Everything else, including a null Throwable that fails every instanceof test, gets the
        // fallback resource.
        return AppBar.ofResource(2132018367);
    }
}
