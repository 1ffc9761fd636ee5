package app.payment.ui2;

import kotlin.jvm.functions.Function1;
import Ph.Unit;

public final class DismissCallback implements Function1 {
    public final int kind;

    public final q1.N0_2 controller;

    public DismissCallback(q1.N0_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope) {
        // Both kinds behave the same. The scope is only cast, and a null controller makes the call
        // a no-op.
        switch (this.kind) {
            case 0:
                q0.Y_2 actionScope = (q0.Y_2) scope;
                q1.N0_2 controller = this.controller;
                if (controller != null) {
                    ((q1.i0_2) controller).a();
                }
                return Unit.a;
            default:
                q0.Y_2 actionScope2 = (q0.Y_2) scope;
                q1.N0_2 controller2 = this.controller;
                if (controller2 != null) {
                    ((q1.i0_2) controller2).a();
                }
                return Unit.a;
        }
    }
}
