/*
 * Exposes one shared RouteArgsSerializer and, when the class initialises, registers a single
 * EncodedEntity field with ClassRefBuilder; serialize always ends in an exception.
 */
package app.home;

import encoding.RouteArgsSerializer;
import encoding.RouteArgsWriter;
import fieldrefs.ClassRefBuilder;

public final class ClassRefEncoderSingle implements RouteArgsSerializer {
    public static final ClassRefEncoderSingle INSTANCE = new ClassRefEncoderSingle();

    static {
        // Only one field wrap around ReflectionFieldRef(1), with no tag applied.
        ClassRefBuilder.register(ClassRefBuilder.field(EncodedEntity.class, new ReflectionFieldRef(1)));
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
