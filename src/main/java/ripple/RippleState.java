/*
 * Constant state for a ripple drawable, used to copy the delegate and to create new ripple
 * drawables from that copy.
 */
package ripple;

import android.graphics.drawable.Drawable;

import shape.RippleDelegate;

public final class RippleState extends Drawable.ConstantState {
    public RippleDelegate drawable;
    public boolean mutated;

    public RippleState(RippleState rippleState) {
        // Copying requires the source's drawable to be set, and takes a new drawable from the
        // delegate's own state so the two do not share one instance.
        this.drawable = (RippleDelegate) rippleState.drawable.drawableState.newDrawable();
        this.mutated = rippleState.mutated;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new RippleDrawableImpl(new RippleState(this));
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * Leaves drawable null, so copying an instance built this way fails.
     */
    public RippleState() {
    }
}
