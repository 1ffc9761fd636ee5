/*
 * Reacts to a drawable animation's start and end for a view chosen by kind: kind 0 restarts a
 * typing indicator's animation when it ends, and the other kinds reapply a button's icon tint.
 */
package ui.chat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import graphics.DrawableAnimationListener;
import widget.TintableButton;
import zendesk.classic.messaging.ui.TypingIndicatorView;

public final class DrawableCallback extends DrawableAnimationListener {
    public final int kind;
    public final View view;

    public DrawableCallback(View view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEnd(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((TypingIndicatorView) this.view).post(new DispatchRunnable(1, (Object) drawable));
                break;
            default:
                TintableButton button = (TintableButton) this.view;
                ColorStateList colorStateList = button.iconTint;
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    break;
                }
                break;
        }
    }

    @Override
    public void onStart(Drawable drawable) {
        // Only kind 1 tints at start, using the color for the button's current state; onEnd
        // restores the whole tint list for every kind but 0.
        if (this.kind != 1) {
            return;
        }
        TintableButton button = (TintableButton) this.view;
        ColorStateList colorStateList = button.iconTint;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(button.currentState, colorStateList.getDefaultColor()));
        }
    }
}
