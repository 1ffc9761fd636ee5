/*
 * View binding that stores the given frame layout as root and returns that same layout from
 * getRoot.
 */
package app.paymentsheet.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class SheetFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public SheetFrameBinding(FrameLayout frameLayout, PrimaryButton primaryButton) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
