/*
 * Hands out the single ActionPayloadSerializer instance; keeps no state itself.
 */
package app.link.serialization;

public final class ActionPayloadCompanion {
    public final Ci.b_2 serializer() {
        return ActionPayloadSerializer.instance;
    }
}
