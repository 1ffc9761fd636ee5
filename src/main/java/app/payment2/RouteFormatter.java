/*
 * Builds navigation routes from serialized argument objects, and formats messages leniently.
 * Formatting fills "%s" placeholders in order and never fails because of an argument's toString.
 */
package app.payment2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.ArgumentDecoder;
import app.nav.args.DecoderConfig;
import text.StringUtils2;

public abstract class RouteFormatter {
    public static final int ZERO = 0;

    /**
     * UnsupportedEncodingException is declared because URLEncoder.encode takes the charset by
     * name.
     */
    public static final void navigate(NavController navController, Object taxiRequestRideArgs, NavOptions navOptions) throws UnsupportedEncodingException {
        DecoderConfig decoderConfig = new DecoderConfig(0);
        // The argument object is serialized by a decoder resolved for its runtime class.
        String d = new ArgumentDecoder(decoderConfig).forClass((Class<Object>) taxiRequestRideArgs.getClass()).encode(taxiRequestRideArgs);
        // "%" and "+" are escaped first so they survive URL encoding of the serialized arguments
        String encoded = URLEncoder.encode(StringUtils2.replaceDeprecated(StringUtils2.replaceDeprecated(d, "%", "%25", false), "+", "%2B", false), "utf-8");
        // Example: the serialized text "a+b" becomes "a%2Bb", and URL encoding then yields
        // "a%252Bb", which replaces the single placeholder in the route template.
        String route = StringUtils2.replaceDeprecated("taxiRequestRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}", encoded, false);
        navController.navigate(route, navOptions);
    }

    public static String lenientFormat(String template, Object... args) {
        // Each argument is first turned into text. Null becomes "null", and a toString that throws
        // is logged and replaced by "<Class@hash threw ExceptionClass>".
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = new StringBuilder("<").append(objectToString).append(" threw ").append(e.getClass().getName())
                            .append(">").toString();
                }
            }
            // The texts are written back into args, so an array passed directly as the varargs is
            // modified.
            args[i] = text;
        }
        // The buffer is presized at 16 characters per argument beyond the template length.
        int length = template.length() + (args.length * 16);
        StringBuilder sb = new StringBuilder(length);
        int i2 = 0;
        int i3 = 0;
        while (i3 < args.length) {
            // Placeholders are filled left to right, and surplus "%s" stay literal. For example,
            // lenientFormat("%s (%s)", "index", 5, 3) gives "index (5) [3]".
            int indexOf = template.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, i2, indexOf);
            sb.append(args[i3]);
            i3++;
            i2 = indexOf + 2;
        }
        sb.append(template, i2, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (i3 < args.length) {
            sb.append(" [");
            sb.append(args[i3]);
            for (int i4 = i3 + 1; i4 < args.length; i4++) {
                sb.append(", ");
                sb.append(args[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
