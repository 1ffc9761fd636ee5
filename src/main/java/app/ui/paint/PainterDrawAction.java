/*
 * A one-argument function that places its target in the given scope at offset 0,0 and returns
 * unit. Modes 0 and 2 use T_2.e; mode 1 and any other mode use T_2.g.
 */
package app.ui.paint;

import Ph.z_2;

import kotlin.jvm.functions.Function1;

import n1.T_2;
import n1.U_2;

public final class PainterDrawAction implements Function1 {
    public final int mode;
    public final U_2 target;

    public PainterDrawAction(U_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        T_2 scope = (T_2) obj;
        // Mode 2 behaves the same as mode 0, and the default case behaves the same as mode 1.
        switch (i) {
            case 0:
                T_2.e(scope, this.target, 0, 0);
                return z_2.a;
            case 1:
                T_2.g(scope, this.target, 0, 0);
                return z_2.a;
            case 2:
                T_2.e(scope, this.target, 0, 0);
                return z_2.a;
            default:
                T_2.g(scope, this.target, 0, 0);
                return z_2.a;
        }
    }
}
