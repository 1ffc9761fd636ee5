package app.promo;

import androidx.lifecycle.ViewModel;
import app.reflect.PropertyReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The promo code screen's actions that its lambdas (ActionBlock) reach: the field's text
 * ({@link #label}) and dismissing the screen's dialog.
 */
public abstract class ScreenActions extends ViewModel {
    /** The screen's delegated properties, the field's text first. */
    public static final PropertyReference[] delegatedProperties = {
            new PropertyReference(ScreenActions.class, "label", "getLabel()Ljava/lang/String;", 0)};

    /** The text typed in the promo code field. */
    public final MutableStateFlow<String> label = StateFlowKt.MutableStateFlow("");

    /** Hides the dialog the screen shows. */
    public abstract void dismissDialog();
}
