/*
 * Exposes one shared RouteArgsSerializer and, when the class initialises, registers a two-level
 * EncodedEntity field chain with ClassRefBuilder; serialize always ends in an exception.
 */
package app.home;

import encoding.RouteArgsSerializer;
import encoding.RouteArgsWriter;
import fieldrefs.ClassRefBuilder;

public final class ClassRefEncoderC implements RouteArgsSerializer {
    public static final ClassRefEncoderC INSTANCE = new ClassRefEncoderC();

    static {
        // The chain has only two levels: ReflectionFieldRef(1) is wrapped by field, tagged 2, then
        // wrapped by field once more.
        ClassRefBuilder.register(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, new ReflectionFieldRef(1)), 2)));
    }

    @Override // encoding.RouteArgsSerializer
    public final void serialize(Object obj, Object obj2) {
        if (obj == null) {
            RouteArgsWriter routeArgsWriter = (RouteArgsWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
