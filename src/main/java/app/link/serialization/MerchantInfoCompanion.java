/*
 * Hands out the single MerchantInfoSerializer instance; keeps no state itself.
 */
package app.link.serialization;

public final class MerchantInfoCompanion {
    public final Ci.b_2 serializer() {
        return MerchantInfoSerializer.instance;
    }
}
