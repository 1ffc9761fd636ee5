/*
 * Sets up, at class load, a frozen three-level map keyed by MappedType.class, and provides a
 * singleton RouteArgsSerializer whose accept never completes normally.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class TripleStepTypeMapperAlt implements RouteArgsSerializer {
    public static final TripleStepTypeMapperAlt instance = new TripleStepTypeMapperAlt();

    static {
        Class<MappedType> keyType = MappedType.class;
        Class<MappedType> keyType2 = MappedType.class;
        // Built from the inside: a map with LevelEntry(1), nested at level 2, then at level 3,
        // with the same MappedType.class key at each step.
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class,
                TypeMaps.nested(TypeMaps.mapOf(keyType2,
                TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object args) {
        RouteArgsWriter markdown;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (obj == null) {
            // The cast throws ClassCastException when args is not a RouteArgsWriter, before the
            // NullPointerException from throw null.
            markdown = (RouteArgsWriter) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
