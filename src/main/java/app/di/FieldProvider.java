/*
 * Reads one half of a PaymentFlowPair from its source on every invoke: kind 1 returns first and
 * every other kind returns second. The source value must be a PaymentFlowPair, or the cast throws.
 */
package app.di;

import functions.ActionCallback;
import payments.flow.PaymentFlowPair;
import reporting.ErrorReporter;

public final class FieldProvider implements ActionCallback {
    public final int kind;
    public final ErrorReporter source;

    public FieldProvider(ErrorReporter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> ((PaymentFlowPair) source.get()).second;
            case 1 -> ((PaymentFlowPair) source.get()).first;
            default -> ((PaymentFlowPair) source.get()).second;
        };
    }
}
