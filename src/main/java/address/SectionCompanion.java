/*
 * Returns AddressSpecSerializer's shared instance as AddressSpec's companion serializer.
 */
package address;

import kotlinx.serialization.KSerializer;

public final class SectionCompanion {
    public final KSerializer serializer() {
        return AddressSpecSerializer.INSTANCE;
    }
}
