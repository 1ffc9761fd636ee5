/*
 * Same as the other two-level mappers: at class load it builds and freezes a MappedType-keyed map
 * with levels 1 and 2. It also exposes a singleton serializer whose accept always throws.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class DoubleStepTypeMapperAlt implements RouteArgsSerializer {
    public static final DoubleStepTypeMapperAlt instance = new DoubleStepTypeMapperAlt();

    static {
        Class<MappedType> keyType = MappedType.class;
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)));
    }

    @Override
    public final void accept(Object arg, Object output) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (arg == null) {
            // If output is not a RouteArgsWriter, this cast throws ClassCastException before throw
            // null raises NullPointerException.
            writer = (RouteArgsWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
