/*
 * Shows the ID verification alert in Compose and gets an IdVerificationViewModel from the current
 * ViewModelStoreOwner unless the change mask says to keep the one passed in. The title,
 * description and button label are looked up under fixed keys in the view model's strings flow.
 * The icon is chosen once from the SDK level, and both the dismiss and confirm callbacks call the
 * view model's onDismissRequest.
 */
package app.ride.routes;

import android.os.Build;

import app.localization.StringResolver;
import app.localization.ui.LocalizedStringLookup;
import app.payment2.ArrayViewModelHelpers;
import app.payment2.LifecycleFlowHelpers;
import app.taxi.screens.AnalyticsEvent;
import app.ui.focus.CallbackDispatcher;
import app.verification.IdVerificationViewModel;

public abstract class VerificationAlertDialog {

    public static final int DEFAULT_FLAGS = 0;

    public static final void VerificationAlertDialog(IdVerificationViewModel idVerificationViewModel, androidx.compose.runtime.Composer composerArg, int changed) {
        E0.q_2 composer = (E0.q_2) composerArg;
        composer.a0(-1279727687);
        IdVerificationViewModel viewModel;
        // The body is bypassed only when bit 0 of changed is clear and composer.C() agrees; bit 1
        // is ORed in first, so its value does not matter here.
        if (((changed | 2) & 3) == 2 && composer.C()) {
            composer.S();
            viewModel = idVerificationViewModel;
        } else {
            composer.U();
            // With bit 0 of changed set and composer.A() false, the passed view model is used.
            // Otherwise the argument is ignored and one is obtained through the owner.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.S();
                viewModel = idVerificationViewModel;
            } else {
                composer.Z(1890788296);
                androidx.lifecycle.L0_2 owner = a3.a_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Wg.f_2 factory = X4.q_2.a(owner, composer);
                composer.Z(1729797275);
                // Owners of type androidx.lifecycle.s_2 supply their own creation extras; any
                // other owner gets Z2.a_2.b.
                Z2.c_2 creationExtras = owner instanceof androidx.lifecycle.s_2
                        ? ((androidx.lifecycle.s_2) owner).getDefaultViewModelCreationExtras() : Z2.a_2.b;
                androidx.lifecycle.C0_2 created = ArrayViewModelHelpers.createViewModelForClass(IdVerificationViewModel.class, owner, factory, creationExtras, composer);
                composer.p(false);
                composer.p(false);
                viewModel = (IdVerificationViewModel) created;
            }
            composer.q();
            // All three strings read the same collected state, so each new StringResolver from the
            // flow affects all of them together.
            androidx.compose.runtime.State state = LifecycleFlowHelpers.rememberStateFlow(viewModel.stringsSource.strings(), composer);
            String title = LocalizedStringLookup.localized((StringResolver) state.getValue(), "alert.verification.title", composer);
            String text = LocalizedStringLookup.localized((StringResolver) state.getValue(), "alert.verification.description", composer);
            String primaryButtonLabel = LocalizedStringLookup.localized((StringResolver) state.getValue(), "alert.ok", composer);
            composer.Y(1849434622);
            Object remembered = composer.M();
            Object empty = E0.l.a;
            // The icon slot has no key, so it is computed only while nothing is stored yet.
            // viewModel.deviceInfo.getClass() runs only then and throws NullPointerException if
            // deviceInfo is null.
            if (remembered == empty) {
                viewModel.deviceInfo.getClass();
                // Identification card emoji on API 32 and later, bookmark emoji before.
                if (Build.VERSION.SDK_INT >= 32) {
                    remembered = "\ud83e\udeaa";
                } else {
                    remembered = "\ud83d\udd16";
                }
                composer.j0(remembered);
            }
            String icon = (String) remembered;
            composer.p(false);
            composer.Y(5004770);
            // Each callback is rebuilt when composer.i(viewModel) is true or nothing is stored
            // yet; otherwise the stored dispatcher is reused.
            boolean invalid = composer.i(viewModel);
            Object dismissCallback = composer.M();
            if (invalid || dismissCallback == empty) {
                CallbackDispatcher dispatcher = new CallbackDispatcher(0, viewModel, IdVerificationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 22);
                composer.j0(dispatcher);
                dismissCallback = dispatcher;
            }
            mi.e_2 onDismiss = (mi.e_2) dismissCallback;
            composer.p(false);
            fi.a_2 onDismissRequest = (fi.a_2) onDismiss;
            composer.Y(5004770);
            boolean invalid2 = composer.i(viewModel);
            Object confirmCallback = composer.M();
            if (invalid2 || confirmCallback == empty) {
                // The confirm callback also targets onDismissRequest and differs from the dismiss
                // one only in its last argument, 23 instead of 22.
                CallbackDispatcher dispatcher = new CallbackDispatcher(0, viewModel, IdVerificationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 23);
                composer.j0(dispatcher);
                confirmCallback = dispatcher;
            }
            mi.e_2 onConfirm = (mi.e_2) confirmCallback;
            composer.p(false);
            AlertComposable.Alert(onDismissRequest, icon, null, title, 0L, text, 0L, null, null, null, primaryButtonLabel, (fi.a_2) onConfirm, 0L, false, false, null, null, null,
                    null, null, null, 0L, null, composer, 48, 0, 0, 8385492);
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            // The scope keeps the resolved viewModel and the original changed mask.
            scopeUpdateScope.d = new AnalyticsEvent(viewModel, changed, 2);
        }
    }
}
