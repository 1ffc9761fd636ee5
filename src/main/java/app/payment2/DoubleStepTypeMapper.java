/*
 * Builds a two-level type map when the class loads and offers a singleton RouteArgsSerializer
 * whose accept method never returns normally.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class DoubleStepTypeMapper implements RouteArgsSerializer {
    public static final DoubleStepTypeMapper instance = new DoubleStepTypeMapper();

    static {
        Class<MappedType> keyType = MappedType.class;
        // Every key is MappedType.class; the inner map holds LevelEntry(1) and TypeMaps.nested
        // wraps it at level 2. The instance field above is set first, because static initializers
        // run in textual order.
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object consumer) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (value == null) {
            writer = (RouteArgsWriter) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
