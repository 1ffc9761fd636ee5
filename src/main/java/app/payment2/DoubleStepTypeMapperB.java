/*
 * Freezes, at class initialization, a two-level map keyed by MappedType.class with LevelEntry(1)
 * innermost. It provides a singleton RouteArgsSerializer whose accept ends in an exception on
 * every input.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class DoubleStepTypeMapperB implements RouteArgsSerializer {
    public static final DoubleStepTypeMapperB instance = new DoubleStepTypeMapperB();

    static {
        Class<MappedType> keyType = MappedType.class;
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object output) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (value == null) {
            writer = (RouteArgsWriter) output;
            throw null;
        }
        // Reached for any non-null value, whatever output holds, so the writer is never used on
        // this path.
        throw new ClassCastException();
    }
}
