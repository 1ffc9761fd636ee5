/*
 * A singleton RouteArgsSerializer whose static initializer builds a descriptor from FieldTag
 * properties, nested with tags 2 and 3 around a RentalRepository(1) base. serialize never returns
 * normally: it throws a NullPointerException for a null value and a ClassCastException for any
 * other value.
 */
package app.payment2;

import descriptors.DescriptorBuilder;
import encoding.RouteArgsSerializer;
import encoding.SerializationContext;

public final class FieldBinderFour implements RouteArgsSerializer {
    public static final FieldBinderFour INSTANCE = new FieldBinderFour();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        DescriptorBuilder.build(DescriptorBuilder.withProperty(FieldTag.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(tagClass2, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(tagClass, new RentalRepository(1)), 2)), 3)));
    }

    @Override
    public final void serialize(Object obj, Object obj2) {
        if (obj == null) {
            // The context cast runs before the throw, so a context of the wrong type fails with
            // ClassCastException first.
            SerializationContext context = (SerializationContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
