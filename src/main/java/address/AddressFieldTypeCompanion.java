/*
 * Returns AddressField's serializer from its lazy cached delegate, built on first request.
 */
package address;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AddressFieldTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)AddressField.$cachedSerializer$delegate).getValue();
    }
}
