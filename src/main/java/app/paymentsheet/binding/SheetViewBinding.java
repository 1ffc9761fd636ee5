/*
 * View binding that keeps direct references to a primary button, two image views, a progress
 * indicator and a compose view. getRoot returns the primary button.
 */
package app.paymentsheet.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class SheetViewBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ImageView closeIcon;
    public final ImageView iconView;
    public final PrimaryButton primaryButton;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Argument order differs from field order: the first ImageView becomes iconView and the last
     * becomes closeIcon, so callers must pass them in that order.
     */
    public SheetViewBinding(PrimaryButton primaryButton, ImageView imageView, CircularProgressIndicator circularProgressIndicator, ComposeView composeView, ImageView imageView2) {
        this.primaryButton = primaryButton;
        this.iconView = imageView;
        this.progressIndicator = circularProgressIndicator;
        this.composeView = composeView;
        this.closeIcon = imageView2;
    }

    @Override
    public final View getRoot() {
        return this.primaryButton;
    }
}
