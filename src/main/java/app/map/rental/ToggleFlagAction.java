/*
 * Zero-argument action that reads the BooleanProvider when invoked and passes its value to
 * onRentRequested. The second argument is true for kind 0 and false for any other kind.
 */
package app.map.rental;

import app.rider.ui2.BooleanProvider;
import kotlin.Unit;
import functions.ActionCallback;

public final class ToggleFlagAction implements ActionCallback {
    public final int kind;
    public final RentViewModel viewModel;
    public final BooleanProvider flagSource;

    public ToggleFlagAction(RentViewModel rentViewModel, BooleanProvider booleanProvider, int i) {
        this.kind = i;
        this.viewModel = rentViewModel;
        this.flagSource = booleanProvider;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The provider is read at invoke time, not at construction, so the current value
                // is sent.
                this.viewModel.onRentRequested(this.flagSource.getAsBoolean(), true);
                break;
            default:
                this.viewModel.onRentRequested(this.flagSource.getAsBoolean(), false);
                break;
        }
        return Unit.INSTANCE;
    }
}
