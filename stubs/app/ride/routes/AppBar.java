// Invented holder of the payment SDK's resolvable-string factory (stripe-core 20.47.3, ResolvableStringUtilsKt): wrap(text) is the text as a ResolvableString.
package app.ride.routes;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.core.strings.ResolvableStringUtilsKt;

public final class AppBar {
    private AppBar() {}

    public static ResolvableString wrap(String text) {
        return ResolvableStringUtilsKt.resolvableString(text);
    }
}
