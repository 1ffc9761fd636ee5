/*
 * Registers a nested field-and-index type description with TypeBuilder during class initialization
 * and exposes one shared instance as a RouteArgsSerializer.
 */
package app.home;

import encoding.RouteArgsSerializer;
import encoding.RouteArgsWriter;
import schema.TypeBuilder;

public final class NestedTypeRegistrar implements RouteArgsSerializer {
    public static final NestedTypeRegistrar INSTANCE = new NestedTypeRegistrar();

    static {
        // Nesting is built innermost first: an EncodedEntity field over ReflectionFieldRef(1),
        // indexed at 2, 3 and then 4, with each index wrapped in another EncodedEntity field.
        TypeBuilder.register(TypeBuilder.field(EncodedEntity.class, TypeBuilder.index(TypeBuilder.field(EncodedEntity.class, TypeBuilder.index(TypeBuilder.field(EncodedEntity.class, TypeBuilder.index(TypeBuilder.field(EncodedEntity.class, new ReflectionFieldRef(1)), 2)), 3)), 4)));
    }

    @Override
    public final void write(Object obj, Object writer) {
        // A null value fails once the writer has been type-checked; any other value is rejected.
        if (obj == null) {
            RouteArgsWriter routeArgsWriter = (RouteArgsWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
