/*
 * Initializes, at class load, a frozen single-level map from MappedType.class to LevelEntry(1),
 * and holds a singleton RouteArgsSerializer whose accept never returns normally.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class SingleStepTypeMapperB implements RouteArgsSerializer {
    public static final SingleStepTypeMapperB instance = new SingleStepTypeMapperB();

    static {
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, new LevelEntry(1)));
    }

    @Override
    public final void accept(Object opcode, Object writer) {
        RouteArgsWriter type;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (opcode == null) {
            type = (RouteArgsWriter) writer;
            throw null;
        }
        // Any non-null opcode ends here, without looking at the writer.
        throw new ClassCastException();
    }
}
