/*
 * Serializable address spec with a field type, an enabled flag and an optional section; the masked
 * constructor checks which fields were seen, while the plain one assigns directly.
 */
package address;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddressSpec {
    public static final SectionCompanion Companion = new SectionCompanion();
    /**
     * Ordered type, enabled, section; only type has an explicit serializer here.
     */
    public static final KSerializer[] childSerializers = {AddressField.Companion.serializer(), null, null};
    public final AddressField type;
    public final boolean enabled;
    public final SectionSpec section;

    /**
     * Bit 1 marks type, 2 enabled and 4 section: mask 3 leaves section null, mask 7 keeps it, and
     * mask 5 throws because enabled is unseen.
     */
    public AddressSpec(int seenMask, AddressField addressField, boolean bl, SectionSpec sectionSpec) {
        // type and enabled are required fields
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, AddressSpecSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = addressField;
        this.enabled = bl;
        if ((seenMask & 4) == 0) {
            this.section = null;
            return;
        }
        this.section = sectionSpec;
    }

    public AddressSpec(AddressField addressField, boolean bl, SectionSpec sectionSpec) {
        this.type = addressField;
        this.enabled = bl;
        this.section = sectionSpec;
    }
}
