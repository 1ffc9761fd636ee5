/*
 * Exposes one shared RouteArgsSerializer and, when the class initialises, registers a six-level
 * EncodedEntity field chain with ClassRefBuilder; serialize always ends in an exception.
 */
package app.home;

import encoding.RouteArgsSerializer;
import encoding.RouteArgsWriter;
import fieldrefs.ClassRefBuilder;

public final class ClassRefEncoderE implements RouteArgsSerializer {
    public static final ClassRefEncoderE INSTANCE = new ClassRefEncoderE();

    static {
        // The chain is built inside out: ReflectionFieldRef(1) gets six field wraps, with tags 2
        // through 6 applied in rising order between them, so tag 6 sits just under the outermost
        // field.
        ClassRefBuilder.register(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, ClassRefBuilder.tag(ClassRefBuilder.field(EncodedEntity.class, new ReflectionFieldRef(1)), 2)), 3)), 4)), 5)), 6)));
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
