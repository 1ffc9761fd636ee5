/*
 * Supplies one of two factories built against the owning FormComponent, chosen by the index fixed
 * at construction: index 0 gives an event-reporter factory and any other index gives a
 * navigation-handler factory.
 */
package app.paymentform;

import bindings.EventReporterFactory;
import bindings.NavigationHandlerFactory;

import di.ValueProvider;

public final class ComponentProvider implements ValueProvider {
    public final int index;
    public final FormComponent graph;

    public ComponentProvider(FormComponent graph, int i) {
        this.index = i;
        this.graph = graph;
    }

    @Override
    public final Object get() {
        return switch (index) {
            case 0 -> new EventReporterFactory(2, graph.self);
            default -> new NavigationHandlerFactory(2, graph.self);
        };
    }
}
