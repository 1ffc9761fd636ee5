/*
 * A continuation frame for PainterTask.execute. On resume it stores the result, sets the sign bit
 * of label, and calls execute again with this frame.
 */
package app.ui.paint;

public final class PainterStateMachine extends Wh.c_2 {
    public PainterTask frame;
    public Uh.k_2 continuation;
    public Object result;
    public int label;
    public final PainterTask owner;

    public PainterStateMachine(PainterTask owner, Wh.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
