/*
 * Runs two callbacks one after the other as a single callback.
 */
package app.payment.ui;

import kotlin.Unit;

import functions.ActionCallback;

public final class SequentialAction implements ActionCallback {
    /**
     * Both kinds run first and then second, so the value changes nothing about the result.
     */
    public final int kind;
    public final ActionCallback first;
    public final ActionCallback second;

    public SequentialAction(ActionCallback actionCallback, ActionCallback actionCallback2, int i) {
        this.kind = i;
        this.first = actionCallback;
        this.second = actionCallback2;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If first throws, second does not run.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
