package promo;

import app.promo.code.PromoCodeViewModel;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The promo code screen's references to its view model's navigation: kind 2 goes back, kind 3 opens the code scanner. */
public final class RouteActionRef extends FunctionReferenceImpl implements ActionCallback {
    public final int kind;

    public RouteActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PromoCodeViewModel viewModel = (PromoCodeViewModel) this.receiver;
        if (kind == 3) {
            viewModel.onScanButtonClick();
        } else {
            viewModel.onBackButtonClick();
        }
        return Unit.INSTANCE;
    }
}
