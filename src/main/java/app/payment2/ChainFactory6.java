/*
 * Shared RouteArgsSerializer singleton: initializing the class builds a Step descriptor, and write
 * always throws.
 */
package app.payment2;

import encoding.DescriptorBuilder;
import serializers.RouteArgsSerializer;
import serializers.RouteArgsWriter;

public final class ChainFactory6 implements RouteArgsSerializer {
    public static final ChainFactory6 INSTANCE = new ChainFactory6();

    static {
        // Annotates Step once with StepTag(1) and no tagged wrapper. This runs once, when the
        // class initializes.
        DescriptorBuilder.build(DescriptorBuilder.annotate(Step.class, new StepTag(1)));
    }

    // Never completes: a null value fails with NullPointerException, any other with ClassCastException.
    @Override
    public final void write(Object value, Object consumer) {
        if (value == null) {
            // The cast runs first, so a null value with a non-RouteArgsWriter consumer throws
            // ClassCastException.
            RouteArgsWriter writer = (RouteArgsWriter) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
