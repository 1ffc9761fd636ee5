/*
 * Turns a failure into a user-facing reaction and opens web payments through the app navigator.
 * handleError signs the user out through the SessionManager in primary on an
 * UnauthorizedException. For other errors it uses the AppNavigator in secondary to show a
 * no-internet route, an API error dialog or the generic error route. navigateToWebPayment uses the
 * AppNavigator in primary instead, either handing the URL to an external action or building a
 * webPaymentRoute whose argument is encoded JSON. Which object sits in primary or secondary
 * depends on the constructor used, so each method needs the matching setup.
 */
package app.multi;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.List;
import javax.net.ssl.SSLException;
import actions.StringAction;
import errors.ApiException;
import errors.NoInternetException;
import errors.UnauthorizedException;
import app.home.DialogUiFactory;
import home.GenericErrorRoute;
import navigation.ActionCommand;
import navigation.AppNavigator;
import navigation.RideEndRequest;
import network.HttpErrorCodes;
import routing.RouteActions;
import app.taxi.screens.AnalyticsEvent;
import sync.SessionManager;
import tormevan.app.ui.screens.webpayment.WebPaymentArgs;
import tormevan.core.data.ErrorResponse;
import tormevan.core.ui.screens.apierror.DialogArgs;

/**
 * The app's part of an R8-merged class: the shared API error handler (type 26 built with a
 * session manager and a navigator) and the web payment opener (built with a navigator). The
 * merged copies of served library classes stand in MergedLibraryParts.java, left out.
 */
public final class MultiPurposeAdapter {
    // Selects which merged behaviour this instance provides (26: the error handler and the web payment opener).
    public final int type;
    /**
     * Holds the SessionManager that handleError casts and the AppNavigator that
     * navigateToWebPayment casts; any other object here makes that cast throw ClassCastException.
     */
    public Object primary;
    /**
     * Holds the AppNavigator that handleError casts; the (int, boolean) constructor leaves it
     * null.
     */
    public Object secondary;

    /**
     * The second argument lands in secondary and the third in primary, the reverse of the
     * four-argument constructor's order.
     */
    public MultiPurposeAdapter(int type, Object secondary, Object primary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Object handleError(Throwable error, kotlin.coroutines.Continuation continuation) {
        boolean unauthorized = error instanceof UnauthorizedException;
        // Returned on every path except a suspended sign-out.
        Object unit = Ph.z_2.a;
        if (unauthorized) {
            Object result = ((SessionManager) this.primary).signOut(continuation);
            // A suspended sign-out hands the marker back so the calling coroutine resumes later; a
            // sign-out that completes falls through to the final return of unit.
            if (result == Vh.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            boolean noInternet = error instanceof NoInternetException;
            AppNavigator navigator = (AppNavigator) this.secondary;
            if (noInternet) {
                navigator.navigate(new RideEndRequest("noInternetRoute",
                        new androidx.navigation.NavOptions(true, false, -1, false, false, -1, -1, -1, -1), null));
                return unit;
            }
            if (error instanceof ApiException) {
                ApiException apiException = (ApiException) error;
                String errorMessage = apiException.errorMessage;
                ErrorResponse errorResponse = apiException.errorResponse;
                // The generic route is used only when both the message and the response title are
                // null or empty; a message "" with title "Payment failed" still shows a dialog
                // with that title and an empty message.
                if (errorMessage == null || errorMessage.length() <= 0) {
                    String title = errorResponse.title;
                    if (title == null || title.length() <= 0) {
                        ym.a_2.a.getClass();
                        w.q0_2.e();
                        T9.b_2.a().c(error);
                        navigator.navigate(GenericErrorRoute.create());
                        return unit;
                    }
                }
                String title = errorResponse.title;
                navigator.navigate(DialogUiFactory.createDialog(new DialogArgs(title, null, null,
                        apiException.errorMessage, null, null, null, null, false, null, true, null),
                        null, 6));
                return unit;
            }
            // Socket-level failures go straight to the generic route, without the three extra
            // calls made for unexpected errors.
            if (error instanceof ConnectException || error instanceof SocketException
                    || error instanceof SSLException) {
                navigator.navigate(GenericErrorRoute.create());
                return unit;
            }
            if (!(error instanceof retrofit2.HttpException)) {
                ym.a_2.a.getClass();
                w.q0_2.e();
                T9.b_2.a().c(error);
                navigator.navigate(GenericErrorRoute.create());
                return unit;
            }
            // Every HTTP error shows the generic route first; the code check below only decides
            // whether the extra calls also run, so a code listed in HttpErrorCodes.knownCodes just
            // navigates.
            navigator.navigate(GenericErrorRoute.create());
            List knownCodes = HttpErrorCodes.knownCodes;
            int code = ((retrofit2.HttpException) error).code();
            if (!knownCodes.contains(new Integer(code))) {
                ym.a_2.a.getClass();
                w.q0_2.e();
                T9.b_2.a().c(error);
                return unit;
            }
        }
        return unit;
    }

    public void navigateToWebPayment(String url, String title, String returnUrl, boolean openExternally) {
        try {
            AppNavigator navigator = (AppNavigator) this.primary;
            // External opening skips route building: the URL goes out in an ActionCommand with an
            // analytics event, and a non-null returnUrl is opened as a second navigation right
            // after.
            if (openExternally) {
                StringAction urlAction = new StringAction(url, 14);
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(22, this);
                navigator.navigate(new ActionCommand(analyticsEvent, urlAction));
                if (returnUrl != null) {
                    RouteActions.open(returnUrl, true, null, 12, navigator);
                }
                return;
            }
            // In-app opening serializes args to JSON with a Moshi adapter for WebPaymentArgs and
            // places the result in the route's single path argument.
            WebPaymentArgs args = new WebPaymentArgs(url, title, returnUrl);
            com.squareup.moshi.Moshi.Builder moshiBuilder = Cd.MoshiCalls.A_2(0);
            // The JSON-encoded arguments are escaped so they survive as a single route segment.
            String route = oi.v_2.q("webPaymentRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(oi.v_2.q(oi.v_2.q(Cd.MoshiCalls.d(Cd.MoshiCalls.a(Cd.MoshiCalls.D_2(moshiBuilder), WebPaymentArgs.class), args),
                            "%", "%25", false), "+", "%2B", false), "utf-8"), false);
            androidx.navigation.NavOptions navOptions = new androidx.navigation.NavOptions(true, false, -1, false, false, -1, -1, -1, -1);
            navigator.navigate(new RideEndRequest(route, navOptions, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MultiPurposeAdapter(int type, boolean overloadMarker) {
        this.type = type;
    }

    public MultiPurposeAdapter(Object primary, Object secondary, boolean overloadMarker, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original object is thrown as is; the RuntimeException
        // return type only lets callers write throw so the compiler treats that path as ended.
        throw (T) thrown;
    }
}
