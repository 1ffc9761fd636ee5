/*
 * Exposes one shared RouteArgsSerializer and, when the class initialises, registers a nested
 * EncodedEntity field chain with ClassRefBuilder; serialize always ends in an exception.
 */
package app.home;

import encoding.RouteArgsSerializer;
import encoding.RouteArgsWriter;
import fieldrefs.ClassRefBuilder;

public final class ClassRefEncoderB implements RouteArgsSerializer {
    public static final ClassRefEncoderB INSTANCE = new ClassRefEncoderB();

    static {
        // The chain is built inside out: ReflectionFieldRef(1) is wrapped by field, tagged 2,
        // wrapped again, tagged 3, then wrapped a last time.
        ClassRefBuilder.register(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, new ReflectionFieldRef(1)), 2)), 3)));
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
