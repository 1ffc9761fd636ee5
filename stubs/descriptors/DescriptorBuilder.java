// Obfuscated helper (R8-merged statics, no library holds it): the encoder field-descriptor builders, handed on to x4.b_2; only the members the app's files call.
package descriptors;

import java.util.HashMap;
import java.util.Map;

public final class DescriptorBuilder {
    private DescriptorBuilder() {
    }

    public static HashMap withProperty(Class annotationType, Object annotation) {
        return x4.b_2.d(annotationType, annotation);
    }

    public static Object withTag(Object properties, int tag) {
        return x4.b_2.h(properties, tag);
    }

    public static Map build(Object properties) {
        return x4.b_2.l(properties);
    }
}
