/*
 * Builds and freezes a five-level MappedType map when the class is initialized, and exposes a
 * singleton RouteArgsSerializer whose accept method never completes normally.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class QuintStepTypeMapper implements RouteArgsSerializer {
    public static final QuintStepTypeMapper instance = new QuintStepTypeMapper();

    static {
        Class<MappedType> keyType = MappedType.class;
        Class<MappedType> keyType2 = MappedType.class;
        Class<MappedType> keyType3 = MappedType.class;
        Class<MappedType> keyType4 = MappedType.class;
        // Built innermost first: LevelEntry(1) in a map, then TypeMaps.nested with levels 2 to 5,
        // each under a MappedType.class key. Adding a level means another mapOf/nested pair and
        // the next number.
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class,
                TypeMaps.nested(TypeMaps.mapOf(keyType4,
                TypeMaps.nested(TypeMaps.mapOf(keyType3,
                TypeMaps.nested(TypeMaps.mapOf(keyType2,
                TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object result, Object serializer) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (result == null) {
            // A serializer that is not a RouteArgsWriter fails here with ClassCastException,
            // before the NullPointerException from throw null.
            writer = (RouteArgsWriter) serializer;
            throw null;
        }
        throw new ClassCastException();
    }
}
