/*
 * Freezes a four-level type map when the class loads, and provides a singleton RouteArgsSerializer
 * whose accept throws on every input.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class QuadStepTypeMapper implements RouteArgsSerializer {
    public static final QuadStepTypeMapper instance = new QuadStepTypeMapper();

    static {
        Class<MappedType> keyType = MappedType.class;
        Class<MappedType> keyType2 = MappedType.class;
        Class<MappedType> keyType3 = MappedType.class;
        // Each level is a map keyed by MappedType.class, built from the inside out. LevelEntry(1)
        // is innermost, then nested levels 2, 3 and 4, and the outermost map is what gets frozen.
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class,
                TypeMaps.nested(TypeMaps.mapOf(keyType3,
                TypeMaps.nested(TypeMaps.mapOf(keyType2,
                TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object consumer) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (value == null) {
            // A consumer that is not a RouteArgsWriter makes this cast throw ClassCastException
            // before throw null runs.
            writer = (RouteArgsWriter) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
