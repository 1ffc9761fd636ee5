/*
 * Hands out the single PopupPayloadSerializer instance; keeps no state itself.
 */
package app.link.serialization;

public final class PopupPayloadCompanion {
    public final Ci.b_2 serializer() {
        return PopupPayloadSerializer.instance;
    }
}
