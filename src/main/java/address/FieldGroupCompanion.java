/*
 * Returns SectionSpecSerializer's shared instance as SectionSpec's companion serializer.
 */
package address;

import kotlinx.serialization.KSerializer;

public final class FieldGroupCompanion {
    public final KSerializer serializer() {
        return SectionSpecSerializer.INSTANCE;
    }
}
