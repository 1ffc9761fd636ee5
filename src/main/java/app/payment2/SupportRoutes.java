/*
 * Builds a navigation request for the support route. It turns SupportArgs into an escaped string
 * placed in the route's path segment, and attaches fixed navigation options.
 */
package app.payment2;

import java.net.URLEncoder;

import app.nav.args.ArgumentDecoder;
import app.nav.args.DecoderConfig;
import navigation.NavDefaults;
import navigation.RideEndRequest;
import androidx.navigation.NavOptions;
import navigation.NavOptionsBuilder;
import tormevan.rider.feature.support.SupportArgs;
import text.StringUtils2;

public abstract class SupportRoutes {
    public static final int placeholderIndex = 0;

    public static void preloadStyle() {
        float f1 = NavDefaults.defaultValue;
    }

    public static final RideEndRequest buildSupportRoute(SupportArgs key) {
        RideEndRequest navRequest;
        try {
            DecoderConfig lineHeightStyle1 = new DecoderConfig(0);
            // "%" is escaped before "+", so the "%" added in "%2B" is not escaped again.
            // URLEncoder then encodes the result, turning "a+b" into "a%2Bb" and then "a%252Bb".
            // The encoded text replaces {argumentPlaceholder} in the route template.
            String fontFamily1 = StringUtils2.replace(
                    "supportRoute/{argumentPlaceholder}",
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                            StringUtils2.replace(
                                    StringUtils2.replace(new ArgumentDecoder(lineHeightStyle1).forClass(SupportArgs.class).encode(key), "%", "%25", false),
                                    "+",
                                    "%2B",
                                    false
                            ),
                            "utf-8"
                    ),
                    false
            );
            NavOptionsBuilder lineHeightStyle = new NavOptionsBuilder();
            boolean fontFamily = true;
            // Navigation uses launchSingleTop, restoreState is off, and setPopUpTo gets -1 with
            // both flags false.
            lineHeightStyle.launchSingleTop = fontFamily;
            lineHeightStyle.restoreState = false;
            lineHeightStyle.setPopUpTo(-1, false, false);
            NavOptions navOptions1 = lineHeightStyle.build();
            navRequest = new RideEndRequest(fontFamily1, navOptions1, null);
            return navRequest;
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw only satisfies the compiler. A checked
            // UnsupportedEncodingException from URLEncoder.encode leaves unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
