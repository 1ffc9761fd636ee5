/*
 * Serializable section spec with an enabled flag, a mutable item list and required field options;
 * the masked constructor fills absent fields with defaults.
 */
package address;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SectionSpec {
    public static final FieldGroupCompanion Companion = new FieldGroupCompanion();
    /**
     * Ordered enabled, items, options; enabled has no explicit serializer here.
     */
    public static final KSerializer[] childSerializers = {null, new Gi.d_2(Gi.p0_2.a, 0), FieldOptions.Companion.serializer()};
    public final boolean enabled;
    public final ArrayList items;
    public final FieldOptions options;

    /**
     * Bit 1 marks enabled, 2 items and 4 options: mask 4 alone gives enabled false and a fresh
     * empty list, while mask 3 throws because options is unseen.
     */
    public SectionSpec(int seenMask, boolean bl, ArrayList arrayList, FieldOptions fieldOptions) {
        // options is the only required field
        if (4 != (seenMask & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 4, SectionSpecSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = (seenMask & 1) == 0 ? false : bl;
        if ((seenMask & 2) == 0) {
            this.items = new ArrayList<>();
        } else {
            this.items = arrayList;
        }
        this.options = fieldOptions;
    }

    /**
     * Always starts with an empty items list, since no argument supplies items.
     */
    public SectionSpec(boolean bl, FieldOptions fieldOptions) {
        ArrayList arrayList = new ArrayList();
        this.enabled = bl;
        this.items = arrayList;
        this.options = fieldOptions;
    }
}
