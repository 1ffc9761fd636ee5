/*
 * Shared RouteArgsSerializer singleton: initializing the class builds a Step descriptor, and write
 * always throws.
 */
package app.payment2;

import encoding.DescriptorBuilder;
import serializers.RouteArgsSerializer;
import serializers.RouteArgsWriter;

public final class ChainFactory10 implements RouteArgsSerializer {
    public static final ChainFactory10 INSTANCE = new ChainFactory10();

    static {
        // Wraps StepTag(1) outward with tags 2 through 6, so Step is annotated six times before
        // build. This runs once, when the class initializes.
        DescriptorBuilder.build(DescriptorBuilder.annotate(Step.class,
                DescriptorBuilder.tagged(DescriptorBuilder.annotate(Step.class,
                DescriptorBuilder.tagged(DescriptorBuilder.annotate(Step.class,
                DescriptorBuilder.tagged(DescriptorBuilder.annotate(Step.class,
                DescriptorBuilder.tagged(DescriptorBuilder.annotate(Step.class,
                DescriptorBuilder.tagged(DescriptorBuilder.annotate(Step.class, new StepTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    // Never completes: a null value fails with NullPointerException, any other with ClassCastException.
    @Override
    public final void write(Object value, Object consumer) {
        if (value == null) {
            // The cast runs first, so a null value with a consumer that is not a RouteArgsWriter
            // throws ClassCastException instead.
            RouteArgsWriter writer = (RouteArgsWriter) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
