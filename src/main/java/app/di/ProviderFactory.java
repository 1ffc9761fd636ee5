/*
 * Builds a new object on each get from the shared source: kind 0 gives a TaskDispatcher with code
 * 26, and any other kind gives a FieldProvider of kind 0 over the same source.
 */
package app.di;

import app.core.ValueProvider;
import app.flow.TaskDispatcher;
import provider.Factory;

public final class ProviderFactory implements Factory {
    public final int kind;
    public final ValueProvider source;

    public ProviderFactory(ValueProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            default -> new FieldProvider(source, 0);
            case 0 -> new TaskDispatcher(26, source);
        };
    }
}
