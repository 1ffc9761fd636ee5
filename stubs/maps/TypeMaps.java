// Obfuscated helper (R8-merged statics, no library holds it): the encoder type-map builders, handed on to x4.b_2; only the members the app's files call.
package maps;

import java.util.HashMap;
import java.util.Map;

public final class TypeMaps {
    private TypeMaps() {
    }

    public static HashMap mapOf(Class keyType, Object value) {
        return x4.b_2.d(keyType, value);
    }

    public static Object nested(Object map, int level) {
        return x4.b_2.h(map, level);
    }

    public static Map freeze(Object map) {
        return x4.b_2.l(map);
    }
}
