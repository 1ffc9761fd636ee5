/*
 * Hands out the single CustomerInfoSerializer instance; keeps no state itself.
 */
package app.link.serialization;

public final class CustomerInfoCompanion {
    public final Ci.b_2 serializer() {
        return CustomerInfoSerializer.instance;
    }
}
