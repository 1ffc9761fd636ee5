// Stand-in for an R8-merged helper (no library holds it) that address.ScreenHandler (cases 0 and 26) calls
// on a text: it hands the text on as the payment SDK's ResolvableString (stripe-core 20.47.3).
package common;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.core.strings.ResolvableStringUtilsKt;

public final class ValueWrapper {
    private ValueWrapper() {
    }

    public static ResolvableString wrap(String text) {
        return ResolvableStringUtilsKt.resolvableString(text);
    }
}
