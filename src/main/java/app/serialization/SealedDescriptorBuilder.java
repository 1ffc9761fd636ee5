/*
 * Fills descriptor builders for a SealedCodec in two stages. Kind 0 builds the outer shape: a
 * "type" string element, then a "value" element whose descriptor is built with a nested kind 1
 * builder on the same codec. It then copies the codec's annotations. Kind 1 adds one element per
 * codecsByName entry, named by the key and described by that codec's descriptor.
 */
package app.serialization;

import app.payment2.DescriptorBuilders;
import kotlin.Unit;
import builtins.StringCodec;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.SpecialKind;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class SealedDescriptorBuilder implements Function1 {
    public final int kind;
    public final SealedCodec codec;

    public SealedDescriptorBuilder(SealedCodec codec, int kind) {
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DescriptorBuilder builder = (DescriptorBuilder) obj;
        switch (i) {
            case 0:
                DescriptorBuilder.element(builder, "type", StringCodec.descriptor);
                final SealedCodec sealedCodec = this.codec;
                // The nested descriptor's serial name embeds the base class name. For example,
                // base class a.B gives kotlinx.serialization.Sealed<a.B>.
                DescriptorBuilder.element(builder, "value", DescriptorBuilders.buildDescriptor("kotlinx.serialization.Sealed<" + sealedCodec.baseClass.getName() + ">", SpecialKind.DYNAMIC, new Descriptor[0], new SealedDescriptorBuilder(sealedCodec, 1)));
                builder.annotations = sealedCodec.annotations;
                return Unit.INSTANCE;
            default:
                // Elements are added in the map's iteration order, and each map key appears once.
                for (Map.Entry entry : (Set<Map.Entry>) this.codec.codecsByName.entrySet()) {
                    DescriptorBuilder.element(builder, (String) entry.getKey(), ((Codec) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }
}
