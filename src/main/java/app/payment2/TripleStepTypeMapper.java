/*
 * Freezes a three-level type map when the class initializes, and offers a singleton
 * RouteArgsSerializer whose accept method throws for every argument pair.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class TripleStepTypeMapper implements RouteArgsSerializer {
    public static final TripleStepTypeMapper instance = new TripleStepTypeMapper();

    static {
        Class<MappedType> keyType = MappedType.class;
        Class<MappedType> keyType2 = MappedType.class;
        // Every key is MappedType.class. LevelEntry(1) sits innermost, TypeMaps.nested wraps it at
        // level 2 and then at 3, and the outer map is the one frozen.
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class,
                TypeMaps.nested(TypeMaps.mapOf(keyType2,
                TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object type, Object writer) {
        // Non-null values are rejected; a null value fails after the writer cast.
        if (type == null) {
            // A writer that is not a RouteArgsWriter causes ClassCastException here, so throw null
            // is reached only with a writer.
            RouteArgsWriter argsWriter = (RouteArgsWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
