/*
 * Gets the current country code from resources and returns LocaleSerializer's singleton.
 */
package app.link.serialization;

import B0.T2_2;

import android.content.Context;
import android.os.Build;

public final class LocaleUtil {
    public static String getCountryCode(Context context) {
        // From API 24 the configuration's locale list goes through T2_2.p; older releases read the
        // single locale field.
        return Build.VERSION.SDK_INT >= 24 ? T2_2.p(context.getResources().getConfiguration().getLocales()).getCountry() : context.getResources().getConfiguration().locale.getCountry();
    }

    public final Ci.b_2 serializer() {
        return LocaleSerializer.instance;
    }
}
