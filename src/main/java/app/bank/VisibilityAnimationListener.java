/*
 * Shows a view when its animation starts and, depending on kind, hides it when the animation ends.
 * Kind 0 leaves the view visible at the end, and other kinds make it invisible. Repeats change
 * nothing.
 */
package app.bank;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View targetView;

    public VisibilityAnimationListener(View animatedView, int kind) {
        this.kind = kind;
        this.targetView = animatedView;
    }

    private void onShown(Animation animation) {
    }

    private void onHidden(Animation animation) {
    }

    private void onRepeatNoop(Animation animation) {
    }

    private void onIdleNoop(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (kind) {
            // Kinds 0 and 1 cast the target to AnimatedView, so for those kinds any other view
            // throws ClassCastException; 0 is View.VISIBLE.
            case 0 -> ((AnimatedView) targetView).setVisibility(0);
            case 1 -> ((AnimatedView) targetView).setVisibility(0);
            default -> targetView.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                return;
            // Kind 1 and every unlisted kind set 4, View.INVISIBLE, which hides the view but keeps
            // its layout space.
            case 1:
                ((AnimatedView) targetView).setVisibility(4);
                return;
            default:
                ((View) targetView).setVisibility(4);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (kind) {
            case 0:
            case 1:
            default:
        }
    }
}
