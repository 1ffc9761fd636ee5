// Stand-in for the Android desugaring library's collections helper (not served here): hands on to java.util.Collections.
package j$.util;

import java.util.Collections;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
