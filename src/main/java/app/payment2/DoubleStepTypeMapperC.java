/*
 * Holds a singleton RouteArgsSerializer and, when the class loads, passes a two-level MappedType
 * map (LevelEntry(1) wrapped at level 2) to TypeMaps.freeze.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class DoubleStepTypeMapperC implements RouteArgsSerializer {
    public static final DoubleStepTypeMapperC instance = new DoubleStepTypeMapperC();

    static {
        Class<MappedType> keyType = MappedType.class;
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)));
    }

    @Override
    public final void accept(Object action, Object type) {
        RouteArgsWriter stepId;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (action == null) {
            // The cast to RouteArgsWriter throws ClassCastException for a non-writer type before
            // the NullPointerException from throw null.
            stepId = (RouteArgsWriter) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
