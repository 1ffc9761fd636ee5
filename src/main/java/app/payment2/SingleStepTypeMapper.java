/*
 * Freezes a one-level map from MappedType.class to LevelEntry(1) when the class loads, and exposes
 * a singleton RouteArgsSerializer whose accept always throws.
 */
package app.payment2;

import maps.TypeMaps;
import routing.RouteArgsSerializer;
import routing.RouteArgsWriter;

public final class SingleStepTypeMapper implements RouteArgsSerializer {
    public static final SingleStepTypeMapper instance = new SingleStepTypeMapper();

    static {
        TypeMaps.freeze(TypeMaps.mapOf(MappedType.class, new LevelEntry(1)));
    }

    @Override
    public final void accept(Object destination, Object consumer) {
        RouteArgsWriter writer;
        // Non-null values are rejected; a null value fails after the writer cast.
        if (destination == null) {
            // When consumer is not a RouteArgsWriter, this cast throws ClassCastException ahead of
            // the NullPointerException from throw null.
            writer = (RouteArgsWriter) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
