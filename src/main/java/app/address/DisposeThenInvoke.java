/*
 * Runs one action right after calling O.w_2.d on a FocusManager, as a no-argument callback that
 * returns the unit value.
 */
package app.address;

public final class DisposeThenInvoke implements fi.a_2 {
    public final int kind;
    public final fi.a_2 action;
    public final androidx.compose.ui.focus.FocusManager lock;

    public DisposeThenInvoke(androidx.compose.ui.focus.FocusManager lock, fi.a_2 actionCallback, int i) {
        this.kind = i;
        this.lock = lock;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke() {
        // All five branches are identical, so kind does not change behavior. d always runs before
        // the action, and if d throws, the action does not run.
        switch (this.kind) {
            case 0:
                O.w_2.d(this.lock);
                this.action.invoke();
                return Ph.z_2.a;
            case 1:
                O.w_2.d(this.lock);
                this.action.invoke();
                return Ph.z_2.a;
            case 2:
                O.w_2.d(this.lock);
                this.action.invoke();
                return Ph.z_2.a;
            case 3:
                O.w_2.d(this.lock);
                this.action.invoke();
                return Ph.z_2.a;
            default:
                O.w_2.d(this.lock);
                this.action.invoke();
                return Ph.z_2.a;
        }
    }
}
