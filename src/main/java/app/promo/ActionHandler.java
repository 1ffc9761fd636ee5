/*
 * Maps an integer kind to one focus action on a shared FocusController, run when invoked with a
 * LayoutScope. Kinds 0, 1 and 3 through 10 release focus through FocusActions. Kind 2 moves focus
 * by 1 on the controller cast to FocusControllerImpl. Kinds 11, 13 and any unlisted kind clear
 * focus with true on that cast. Kinds 12 and 14 move focus by 1 through FocusHelper. Every branch
 * returns Unit.
 */
package app.promo;

import actions.LayoutScope;
import app.payment2.FocusHelper;
import app.ui.focus.FocusController;
import app.ui.focus.FocusControllerImpl;
import kotlin.Unit;
import input.FocusActions;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke. It is fixed at construction and never changes.
     */
    public final int kind;
    public final FocusController focusController;

    public ActionHandler(FocusController focusController, int kind) {
        this.kind = kind;
        this.focusController = focusController;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusController controller = this.focusController;
        // The argument is cast before the switch, so a non-null argument of another type throws
        // ClassCastException in every branch, even though no branch reads it.
        LayoutScope layoutScope = (LayoutScope)obj;
        switch (this.kind) {
            case 0:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 1:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 2:
                // This cast needs the controller to be a FocusControllerImpl, and any other
                // FocusController throws here. The release and FocusHelper branches accept any
                // implementation.
                FocusControllerImpl impl = (FocusControllerImpl)controller;
                impl.moveFocus(1);
                return Unit.INSTANCE;
            case 3:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 4:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 5:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 6:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 7:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 8:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 9:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 10:
                FocusActions.release(controller);
                return Unit.INSTANCE;
            case 11:
                FocusControllerImpl impl2 = (FocusControllerImpl)controller;
                impl2.clearFocus(true);
                return Unit.INSTANCE;
            case 12:
                FocusHelper.moveFocus(controller, 1);
                return Unit.INSTANCE;
            case 13:
                FocusControllerImpl impl3 = (FocusControllerImpl)controller;
                impl3.clearFocus(true);
                return Unit.INSTANCE;
            case 14:
                FocusHelper.moveFocus(controller, 1);
                return Unit.INSTANCE;
            // Covers kinds above 14 and negative kinds, which behave the same as kinds 11 and 13.
            default:
                FocusControllerImpl impl4 = (FocusControllerImpl)controller;
                impl4.clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
