/*
 * Builds an eleven-level type map keyed by MappedType.class when the class initializes, and
 * exposes a singleton RouteArgsSerializer whose accept throws for every input. It differs from the
 * shallower mappers only in depth and in how the finished map is sealed.
 */
package app.payment2;

import j$.util.DesugarCollections;

import java.util.HashMap;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class TypeKeyRegistry implements RouteArgsSerializer {
    public static final TypeKeyRegistry instance = new TypeKeyRegistry();

    static {
        Class<MappedType> keyType = MappedType.class;
        Class<MappedType> keyType2 = MappedType.class;
        Class<MappedType> keyType3 = MappedType.class;
        Class<MappedType> keyType4 = MappedType.class;
        Class<MappedType> keyType5 = MappedType.class;
        Class<MappedType> keyType6 = MappedType.class;
        Class<MappedType> keyType7 = MappedType.class;
        Class<MappedType> keyType8 = MappedType.class;
        Class<MappedType> keyType9 = MappedType.class;
        Class<MappedType> keyType10 = MappedType.class;
        // Innermost is a map holding LevelEntry(1), wrapped by TypeMaps.nested at levels 2 through
        // 11. Eleven mapOf calls in all, each keyed by MappedType.class.
        HashMap map = TypeMaps.mapOf(MappedType.class,
                TypeMaps.nested(TypeMaps.mapOf(keyType10,
                TypeMaps.nested(TypeMaps.mapOf(keyType9,
                TypeMaps.nested(TypeMaps.mapOf(keyType8,
                TypeMaps.nested(TypeMaps.mapOf(keyType7,
                TypeMaps.nested(TypeMaps.mapOf(keyType6,
                TypeMaps.nested(TypeMaps.mapOf(keyType5,
                TypeMaps.nested(TypeMaps.mapOf(keyType4,
                TypeMaps.nested(TypeMaps.mapOf(keyType3,
                TypeMaps.nested(TypeMaps.mapOf(keyType2,
                TypeMaps.nested(TypeMaps.mapOf(keyType, new LevelEntry(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11));
        // Instead of TypeMaps.freeze, the map is copied into a new HashMap and wrapped by
        // DesugarCollections.unmodifiableMap. Later changes to the original map do not reach the
        // wrapped copy.
        DesugarCollections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void accept(Object value, Object opcode) {
        // Non-null values are rejected; a null value fails after the writer cast.
        if (value == null) {
            // A non-writer opcode makes this cast throw ClassCastException before throw null
            // raises NullPointerException.
            RouteArgsWriter type = (RouteArgsWriter) opcode;
            throw null;
        }
        throw new ClassCastException();
    }
}
