package app.nav.args;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A route with its arguments: the pattern's placeholder takes the arguments' JSON, encoded as the
 * graph encodes it (a % and a + kept, then URL-encoded), and the screens decode it back.
 */
public final class RouteArgs {
    public static final String PLACEHOLDER = "{argumentPlaceholder}";
    public static final NavOptions SINGLE_TOP = new NavOptions(true, false, -1, false, false, -1, -1, -1, -1);

    private RouteArgs() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String route(String pattern, Object args) {
        String json = new ArgumentDecoder(new DecoderConfig(0)).forClass((Class) args.getClass()).encode(args);
        try {
            return pattern.replace(PLACEHOLDER, URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the route of pattern with args, reusing an open copy on top unless options say otherwise. */
    public static void open(NavController nav, String pattern, Object args, NavOptions options) {
        nav.navigate(route(pattern, args), options == null ? SINGLE_TOP : options);
    }
}
