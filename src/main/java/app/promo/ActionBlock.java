/*
 * Runs one of two no-argument actions on a ScreenActions object, chosen by kind. Kind 0 dismisses
 * the dialog and returns Unit. Any other kind returns the current label value cast to String.
 */
package app.promo;

import app.bottomsheet.RouteSelectorLambda;
import app.reflect.PropertyReference;
import kotlin.Unit;
import functions.ActionCallback;
import viewmodel.BaseViewModel;

public final class ActionBlock implements ActionCallback {
    public final int kind;
    public final ScreenActions viewModel;

    public ActionBlock(ScreenActions viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScreenActions baseViewModel = this.viewModel;
        // Callers can get either Unit or a String back from invoke, depending on the kind fixed at
        // construction.
        switch (i) {
            case 0:
                baseViewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                PropertyReference[] properties = ScreenActions.delegatedProperties;
                baseViewModel.getClass();
                PropertyReference property = ScreenActions.delegatedProperties[0];
                return (String) baseViewModel.label.getValue();
        }
    }
}
