// Obfuscated helper (R8-merged statics, no library holds it): builds the property maps of encoder field descriptors (annotation type to annotation, nested by tag); only the members the app's files call.
package x4;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private b_2() {
    }

    /** A property map holding one annotation under its annotation type. */
    public static HashMap d(Class annotationType, Object annotation) {
        HashMap properties = new HashMap();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** The given properties as the value of field number tag. */
    public static Object h(Object properties, int tag) {
        return new AbstractMap.SimpleImmutableEntry(tag, properties);
    }

    /** The same as d, under the name other encoders call. */
    public static HashMap e(Class annotationType, Object annotation) {
        return d(annotationType, annotation);
    }

    /** The same as h, under the name other encoders call. */
    public static Object i(Object properties, int tag) {
        return h(properties, tag);
    }

    /** A read-only copy of a property map. */
    public static Map l(Object properties) {
        return Collections.unmodifiableMap(new HashMap((Map) properties));
    }
}
