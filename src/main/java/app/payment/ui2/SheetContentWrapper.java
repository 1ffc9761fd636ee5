/*
 * Holds the arguments for one of two sheet composables, chosen by the constructor that was used.
 * Kind 0 calls SheetBody.Content, and kind 1 calls OptionRows.OptionRow. Four Object fields change
 * meaning with kind, and invoke casts each one back. A field set by one constructor must only be
 * read by that constructor's branch.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.jallerix.OptionStyle;
import app.jallerix.SheetOption;
import app.payment2.OptionRows;
import app.payment2.SheetBody;
import payments.flow.FlowConfig;
import sheet.SheetCallbacks;

public final class SheetContentWrapper implements fi.d_2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a Modifier for kind 1 and a FlowConfig for kind 0.
     */
    public final Object config;
    public final fi.a_2 callbacks;
    public final boolean selected;
    /**
     * Holds an OptionStyle for kind 1 and a Q0.o_2 for kind 0.
     */
    public final Object state;
    public final int changed;
    /**
     * Holds a SheetOption for kind 1 and the b_2 model for kind 0.
     */
    public final Object model;
    /**
     * Holds M0.d_2 content for kind 1 and SheetCallbacks for kind 0.
     */
    public final Object viewModel;

    /**
     * Sets kind 1, the OptionRow path.
     */
    public SheetContentWrapper(SheetOption sheetOption, boolean enabled, boolean selected, Modifier modifier, OptionStyle optionStyle, fi.a_2 callbacks, M0.d_2 content, int changed) {
        this.kind = 1;
        this.model = sheetOption;
        this.enabled = enabled;
        this.selected = selected;
        this.config = modifier;
        this.state = optionStyle;
        this.callbacks = callbacks;
        this.viewModel = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = E0.c_2.K(this.changed | 1);
                // SheetBody takes enabled before the model, while OptionRow takes the model first.
                // The two branches' argument orders are not interchangeable.
                SheetBody.Content(this.enabled, (com.stripe.android.paymentsheet.model.b_2) this.model, (FlowConfig) this.config, this.selected, this.callbacks, (Q0.o_2) this.state, (SheetCallbacks) this.viewModel, composer, changedFlags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = E0.c_2.K(this.changed | 1);
                OptionRows.OptionRow((SheetOption) this.model, this.enabled, this.selected, (Modifier) this.config, (OptionStyle) this.state, this.callbacks, (M0.d_2) this.viewModel, composer2, changedFlags2);
                return Unit.a;
        }
    }

    /**
     * Sets kind 0, the SheetBody.Content path.
     */
    public SheetContentWrapper(boolean enabled, com.stripe.android.paymentsheet.model.b_2 model, FlowConfig flowConfig, boolean selected, fi.a_2 callbacks, Q0.o_2 modifierCompanion, SheetCallbacks sheetCallbacks, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.model = model;
        this.config = flowConfig;
        this.selected = selected;
        this.callbacks = callbacks;
        this.state = modifierCompanion;
        this.viewModel = sheetCallbacks;
        this.changed = changed;
    }
}
