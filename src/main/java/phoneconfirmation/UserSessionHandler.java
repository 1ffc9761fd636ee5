/*
 * Runs when the follow-up login request yields a User: it ignores that value, resets the view
 * model's navigator and then navigates to the home destination. The reset runs before the
 * navigation, so the home destination is added after the navigator has been reset.
 */
package phoneconfirmation;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import home.HomeRoutes;
import app.home.ResultUtils;
import navigation.AppNavigator;
import viewmodels.BaseViewModel;

import tormevan.rider.data.user.User;

public final class UserSessionHandler extends SuspendingBlock implements EffectBlock {
    public final PhoneConfirmationViewModel viewModel;

    public UserSessionHandler(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object logoutResult, Object continuation) {
        // The User is only cast here; the instance that runs does not keep it.
        return ((UserSessionHandler) create((User) logoutResult, (Resumption) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        return new UserSessionHandler(this.viewModel, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        BaseViewModel baseViewModel = this.viewModel;
        AppNavigator appNavigator = baseViewModel.navigator;
        if (appNavigator == null) {
            appNavigator = null;
        }
        // Reset comes first; the navigate call below uses the same navigator after it.
        appNavigator.reset();
        AppNavigator appNavigator2 = baseViewModel.navigator;
        // HomeRoutes.destination() supplies the target route.
        appNavigator2.navigate(HomeRoutes.destination());
        return UnitResult.INSTANCE;
    }
}
