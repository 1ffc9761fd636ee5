/*
 * Builds the login screen and the selection route. LoginRoute takes or obtains a LoginViewModel
 * and reads phone, country, settings and login-status values from both view models as State. It
 * hands them, with bound callbacks, to LoginContent, which wraps everything in a
 * LoginScreenContent passed to f5_2.a. A non-null user-not-found message adds a MessageDialog, and
 * a LoginLifecycleEffect ties the lifecycle, view model and onNavigate together. PhoneNumberField
 * renders a TextField with a focus-manager done action and a RequestFocusEffect, and
 * selectionDestination turns SelectionArgs into an escaped, URL-encoded route.
 */
package app.home;

import B0.f5_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import app.actions.InvokeLambda;
import app.country.Country;
import app.dialogrefs.DismissReference;
import app.dialogs.Dialogs;
import app.inputrefs.OneArgFunctionReference;
import app.inputs.KeyboardActionLambda;
import app.inputs.LabelLambda;
import app.login.LoginLifecycleEffect;
import app.login.LoginScreenContent;
import app.login.LoginViewModel;
import app.login.PhoneNumberFieldRecomposeLambda;
import app.login.RequestFocusEffect;
import app.loginrecompose.LoginContentRecomposeLambda;
import app.navigation.RideEndRequest;
import app.navigation.StringLocals;
import app.phone.PhoneInputViewModel;
import app.recompose.RecomposeLambda;
import app.regions.CountryCompanion;
import app.ride.routes.TextFields;
import app.strings.StringResolver;
import app.uikit.LocalizedStringLookup;
import app.uikit.TextFieldState;

import tormevan.app.ui.screens.selection.SelectionArgs;
import tormevan.rider.data.app.RiderSettings;

import app.payment2.c6_2;
import app.payment2.p7_2;

public abstract class LoginNavigation {
   public static final void LoginRoute(PhoneInputViewModel phoneViewModel, Function1 onNavigate, LoginViewModel loginViewModel, androidx.compose.runtime.Composer composer, int changed) {
      E0.q_2 composerImpl = (E0.q_2) composer;
      composerImpl.a0(-1173768590);
      // Each check sets one of two bits: phoneViewModel adds 4 when i reports a change and 2
      // otherwise, onNavigate adds 32 or 16, and 0x80 is set unconditionally in the loginViewModel
      // slot.
      int dirty = changed | (composerImpl.i(phoneViewModel) ? 4 : 2) | (composerImpl.i(onNavigate) ? 32 : 16) | 0x80;
      LoginViewModel resolvedViewModel;
      // 0x93 keeps bits 0, 1, 4 and 7, and 146 (2 + 16 + 0x80) needs bit 0 of changed clear and
      // both i checks false. Only then, if C() is also true, is the body passed over and
      // loginViewModel kept as given.
      if ((dirty & 0x93) == 146 && composerImpl.C()) {
         composerImpl.S();
         resolvedViewModel = loginViewModel;
      } else {
         composerImpl.U();
         LoginViewModel viewModel;
         int flags;
         // When bit 0 of changed is set and A() is false, the caller's loginViewModel is used as
         // is; otherwise one is obtained below from the ViewModelStoreOwner.
         if ((changed & 1) != 0 && !composerImpl.A()) {
            composerImpl.S();
            // Clearing 0x380 drops bits 7 to 9, the slot holding the unconditional 0x80, so flags
            // keeps only the phoneViewModel and onNavigate bits.
            flags = dirty & ~0x380;
            viewModel = loginViewModel;
         } else {
            composerImpl.Z(1890788296);
            ViewModelStoreOwner owner = a3.a_2.a(composerImpl);
            // Without an owner no view model can be obtained, so this throws instead.
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            Wg.f_2 factory = X4.q_2.a(owner, composerImpl);
            composerImpl.Z(1729797275);
            // Owners implementing HasDefaultViewModelProviderFactory supply their default creation
            // extras; any other owner gets Z2.a_2.b.
            Z2.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Z2.a_2.b;
            ViewModel created = p7_2.g(LoginViewModel.class, owner, factory, extras, composerImpl);
            // One p(false) follows for each of the two Z calls made above.
            composerImpl.p(false);
            composerImpl.p(false);
            viewModel = (LoginViewModel) created;
            flags = dirty & ~0x380;
         }

         composerImpl.q();
         // The six State values read here feed the LoginContent arguments and the dialog condition
         // below.
         androidx.compose.runtime.State phoneState = c6_2.d(phoneViewModel.phoneNumberState, composerImpl);
         androidx.compose.runtime.State countryState = c6_2.d(phoneViewModel.selectedCountry, composerImpl);
         androidx.compose.runtime.State settingsState = c6_2.d((ui.M0_2) phoneViewModel.riderSettings.getValue(), composerImpl);
         androidx.compose.runtime.State loadingState = c6_2.d(viewModel.inProgress, composerImpl);
         androidx.compose.runtime.State userNotFoundState = c6_2.d(viewModel.userNotFoundMessage, composerImpl);
         androidx.compose.runtime.State submitState = c6_2.d(viewModel.canSubmit, composerImpl);
         Country country = (Country) countryState.getValue();
         int flagRes;
         if (country != null) {
            flagRes = country.flagResId;
         } else {
            // Fallback drawable when no country is selected.
            CountryCompanion companion = Country.Companion;
            flagRes = 2131232117;
         }

         Country currentCountry = (Country) countryState.getValue();
         // With no country selected, the dial code is the empty string, matching the fallback flag
         // above.
         String dialCode = currentCountry != null ? currentCountry.dialCode : "";
         String phoneNumber = ((TextFieldState) phoneState.getValue()).text;
         composerImpl.Y(5004770);
         boolean phoneVmChanged = composerImpl.i(phoneViewModel);
         Object phoneChange = composerImpl.M();
         Object empty = E0.l.a;
         // The object from M() is reused unless i reports a change for phoneViewModel or it is the
         // E0.l.a marker. Only then is a new reference to onPhoneNumberChange built and passed to
         // j0.
         if (phoneVmChanged || phoneChange == empty) {
            OneArgFunctionReference reference = new OneArgFunctionReference(1, phoneViewModel, PhoneInputViewModel.class, "onPhoneNumberChange",
                  "onPhoneNumberChange(Ljava/lang/String;)V", 0, 16);
            composerImpl.j0(reference);
            phoneChange = reference;
         }

         mi.e_2 phoneChangeFunction = (mi.e_2) phoneChange;
         composerImpl.p(false);
         Function1 onPhoneNumberChange = (Function1) phoneChangeFunction;
         boolean loading = (Boolean) loadingState.getValue();
         // Validity is recomputed from the current text with the static check, not read from a
         // view-model State.
         boolean validNumber = PhoneInputViewModel.isValidPhoneNumber(((TextFieldState) phoneState.getValue()).text);
         RiderSettings settings = (RiderSettings) settingsState.getValue();
         composerImpl.Y(5004770);
         boolean loginVmChanged = composerImpl.i(viewModel);
         Object uiEvent = composerImpl.M();
         // Inverse of the test above: the stored object is kept only when i reports no change and
         // it is not the marker. Both branches set resolvedViewModel, so the dialog, the effect
         // and the scope lambda all use the same instance.
         if (!loginVmChanged && uiEvent != empty) {
            resolvedViewModel = viewModel;
         } else {
            OneArgFunctionReference reference = new OneArgFunctionReference(1, resolvedViewModel = viewModel, LoginViewModel.class, "onUiEvent",
                  "onUiEvent(Lrideatom/app/ui/screens/login/LoginUiEvent;)V", 0, 17);
            composerImpl.j0(reference);
            uiEvent = reference;
         }

         mi.e_2 uiEventFunction = (mi.e_2) uiEvent;
         composerImpl.p(false);
         // flags << 24 & 0x70000000 moves onNavigate's bits 4 to 6 into bits 28 to 30,
         // LoginContent's slot for its tenth argument. For example, 32 becomes 0x20000000
         // (536870912), the value LoginContent sets when its own onNavigate check reports a
         // change. All other slots arrive as zero, so LoginContent checks those arguments itself.
         LoginContent(flagRes, dialCode, phoneNumber, onPhoneNumberChange, loading, validNumber, settings, (Function1) uiEventFunction,
               (Boolean) submitState.getValue(), onNavigate, composerImpl, flags << 24 & 0x70000000);
         composerImpl.Y(1584826069);
         // The dialog appears only while userNotFoundMessage holds a non-null string. The Y call
         // above runs either way and is followed by p(false) after the block in both cases.
         if ((String) userNotFoundState.getValue() != null) {
            String message = (String) userNotFoundState.getValue();
            composerImpl.Y(5004770);
            boolean dismissChanged = composerImpl.i(resolvedViewModel);
            Object dismiss = composerImpl.M();
            if (dismissChanged || dismiss == empty) {
               // The dismiss handler is a reference to onUserNotFoundDialogDismissRequest on
               // resolvedViewModel; it is rebuilt only when i reports that view model changed or
               // the stored value is the marker.
               DismissReference reference = new DismissReference(0, resolvedViewModel, LoginViewModel.class, "onUserNotFoundDialogDismissRequest",
                     "onUserNotFoundDialogDismissRequest()V", 0, 11);
               composerImpl.j0(reference);
               dismiss = reference;
            }

            mi.e_2 dismissFunction = (mi.e_2) dismiss;
            composerImpl.p(false);
            fi.a_2 onDismiss = (fi.a_2) dismissFunction;
            composerImpl.Y(5004770);
            // This is 1 when the onNavigate check at the top returned true (32) and changed set
            // neither bit 4 nor bit 6. The no-change value 16 gives 0, so the stored confirm
            // lambda is kept.
            int navigateChanged = (flags & 0x70) == 32 ? 1 : 0;
            Object confirm = composerImpl.M();
            if (navigateChanged != 0 || confirm == empty) {
               // The confirm action is an InvokeLambda over onNavigate, so it depends on
               // onNavigate rather than on the view model.
               confirm = new InvokeLambda(onNavigate, 19);
               composerImpl.j0(confirm);
            }

            fi.a_2 onConfirm = (fi.a_2) confirm;
            composerImpl.p(false);
            Dialogs.MessageDialog(message, onDismiss, onConfirm, null, composerImpl, 0);
         }

         composerImpl.p(false);
         LocalizedStringLookup.SystemBarsColor(X0.q_2.l, true, false, null, composerImpl, 54);
         // The lifecycle comes from the LifecycleOwner read through composerImpl.k(X2.f_2.a); a
         // value that is not a LifecycleOwner fails the cast.
         Lifecycle lifecycle = ((LifecycleOwner) composerImpl.k(X2.f_2.a)).getLifecycle();
         composerImpl.Y(-1746271574);
         // The non-short-circuit | makes both i calls run each time. The effect is rebuilt when
         // the lifecycle, the view model or onNavigate changes, or when the stored value is the
         // marker.
         boolean effectChanged = composerImpl.i(lifecycle) | composerImpl.i(resolvedViewModel) | (flags & 0x70) == 32;
         Object effect = composerImpl.M();
         if (effectChanged || effect == empty) {
            // LoginLifecycleEffect captures all three values, which is why each one is part of the
            // check above.
            effect = new LoginLifecycleEffect(lifecycle, resolvedViewModel, onNavigate, null);
            composerImpl.j0(effect);
         }

         fi.d_2 effectBlock = (fi.d_2) effect;
         composerImpl.p(false);
         // E0.c_2.g receives the effect block together with lifecycle, the same object the block
         // captured.
         E0.c_2.g(composerImpl, effectBlock, lifecycle);
      }

      // Reached on both the skipped and full paths. A non-null scope gets a RecomposeLambda
      // holding the original changed value and resolvedViewModel, which on the skipped path is the
      // caller's loginViewModel.
      androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.t();
      if (scope != null) {
         scope.d = new RecomposeLambda(phoneViewModel, onNavigate, resolvedViewModel, changed, 28);
      }
   }

   /**
    * Argument k owns bits 3k+1 and 3k+2. When its slot in changed is zero, the argument is checked
    * (e for the int, g for Strings, h for booleans, i for objects) and adds the upper bit (4, 32,
    * 256, …) on a reported change, or the lower bit (2, 16, 128, …) otherwise. A nonzero slot is
    * taken as given.
    */
   public static final void LoginContent(int flagRes, String dialCode, String phoneNumber, Function1 onPhoneNumberChange, boolean loading, boolean validNumber,
         RiderSettings settings, Function1 onUiEvent, boolean canSubmit, Function1 onNavigate, androidx.compose.runtime.Composer composer, int changed) {
      E0.q_2 composerImpl = (E0.q_2) composer;
      composerImpl.a0(-542401503);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.e(flagRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.g(dialCode) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.g(phoneNumber) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composerImpl.i(onPhoneNumberChange) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composerImpl.h(loading) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composerImpl.h(validNumber) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composerImpl.i(settings) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= composerImpl.i(onUiEvent) ? 8388608 : 4194304;
      }

      if ((0x6000000 & changed) == 0) {
         dirty |= composerImpl.h(canSubmit) ? 67108864 : 33554432;
      }

      // The mask 0x12492493 keeps bit 0 plus the lower bit of all ten slots. 306783378
      // (0x12492492) needs bit 0 clear and every lower bit set, that is, no argument reported a
      // change, before C() is consulted. The onNavigate check is folded in here and never stored
      // in dirty.
      if ((((0x30000000 & changed) == 0 ? dirty | (composerImpl.i(onNavigate) ? 536870912 : 268435456) : dirty) & 0x12492493) == 306783378
            && composerImpl.C()) {
         composerImpl.S();
      } else {
         // strings and context are read through composerImpl.k and captured by LoginScreenContent,
         // so callers do not pass them.
         StringResolver strings = (StringResolver) composerImpl.k(StringLocals.LocalStrings);
         Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
         long background = X0.q_2.f;
         // LoginScreenContent receives every argument plus strings and context; it is wrapped by
         // M0.e_2.d and passed to f5_2.a with d_2.c and the background value.
         f5_2.a(androidx.compose.foundation.layout.d_2.c, null, background, 0L, 0.0F, 0.0F, null,
               M0.e_2.d(1788397222,
               new LoginScreenContent(settings, loading, canSubmit, strings, onUiEvent, dialCode, phoneNumber, onPhoneNumberChange, validNumber, context, onNavigate, flagRes),
               composerImpl), composerImpl, 12583302, 122);
      }

      // The stored LoginContentRecomposeLambda keeps all ten arguments and the incoming changed,
      // not the computed dirty.
      androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.t();
      if (scope != null) {
         scope.d = new LoginContentRecomposeLambda(flagRes, dialCode, phoneNumber, onPhoneNumberChange, loading, validNumber, settings, onUiEvent, canSubmit, onNavigate, changed);
      }
   }

   /**
    * Unlike the other two methods, changed and composer come first here; the scope lambda below
    * stores value, onValueChange and label in that order.
    */
   public static final void PhoneNumberField(int changed, androidx.compose.runtime.Composer composer, String value, String label, Function1 onValueChange) {
      E0.q_2 composerImpl = (E0.q_2) composer;
      composerImpl.a0(658814715);
      // value adds 4 or 2, onValueChange 32 or 16, and label 256 or 128. The skip test needs 2, 16
      // and 128 all set with bit 0 clear, meaning no check reported a change.
      int dirty = changed | (composerImpl.g(value) ? 4 : 2) | (composerImpl.i(onValueChange) ? 32 : 16) | (composerImpl.g(label) ? 256 : 128);
      if ((dirty & 0x93) == 146 && composerImpl.C()) {
         composerImpl.S();
      } else {
         // A fresh focus requester is made each time this branch runs; it is attached to the
         // modifier and is the value checked with g before reusing the RequestFocusEffect.
         V0.s_2 focusRequester = new V0.s_2();
         V0.i_2 focusManager = (V0.i_2) composerImpl.k(q1.h0_2.i);
         Q0.r_2 modifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.e(Q0.o_2.a,
               1.0F), 16, 0.0F, 0.0F, 0.0F, 14), focusRequester);
         M0.d_2 labelContent = M0.e_2.d(-1305679281, new LabelLambda(label, 6), composerImpl);
         q0.a0_2 keyboardOptions = new q0.a0_2(0, 4, 7, 115);
         composerImpl.Y(5004770);
         boolean focusChanged = composerImpl.i(focusManager);
         Object done = composerImpl.M();
         Object empty = E0.l.a;
         if (focusChanged || done == empty) {
            // The done action captures focusManager, so it is rebuilt only when i reports a change
            // for it or the stored value is the marker.
            done = new KeyboardActionLambda(focusManager, 4);
            composerImpl.j0(done);
         }

         Function1 onDone = (Function1) done;
         composerImpl.p(false);
         // Only value's bits (dirty & 0xe) and onValueChange's bits (dirty & 0x70) are forwarded,
         // combined with 0xc00000; label reaches TextField through labelContent instead.
         TextFields.TextField(value, onValueChange, modifier, false, null, null, labelContent, null, false, null, keyboardOptions,
               new q0.Z_2(onDone, null, null, 62), false, 0, 0, null, null, composerImpl, dirty & 0xe | 0xc00000 | dirty & 0x70,
               384, 1036152);
         // The effect's key is the fixed object Ph.z_2.a, while the block itself depends on
         // focusRequester.
         Ph.z_2 unit = Ph.z_2.a;
         composerImpl.Y(5004770);
         boolean requesterChanged = composerImpl.g(focusRequester);
         Object focusEffect = composerImpl.M();
         if (requesterChanged || focusEffect == empty) {
            focusEffect = new RequestFocusEffect(focusRequester, null);
            composerImpl.j0(focusEffect);
         }

         fi.d_2 effectBlock = (fi.d_2) focusEffect;
         composerImpl.p(false);
         E0.c_2.g(composerImpl, effectBlock, unit);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.t();
      if (scope != null) {
         scope.d = new PhoneNumberFieldRecomposeLambda(value, onValueChange, label, changed);
      }
   }

   public static final RideEndRequest selectionDestination(SelectionArgs args) {
      try {
         Cd.A_2 builder = new Cd.A_2(0);
         // The serialized JSON goes through oi.v_2.q with the "%"/"%25" pair and then the
         // "+"/"%2B" pair, is URL-encoded as UTF-8, and is placed in the template through the
         // "{argumentPlaceholder}" pair. URLEncoder.encode turns each % from the first step into
         // %25 again.
         String route = oi.v_2.q("selectionRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
               URLEncoder.encode(oi.v_2.q(oi.v_2.q(new Cd.D_2(builder).a(SelectionArgs.class).d(args), "%", "%25",
               false), "+", "%2B", false), "utf-8"), false);
         // Options are made by setting a and b on l4.C_2 and calling b(-1, false, false) before
         // a(); defaultWalletDestination uses the same steps.
         l4.C_2 optionsBuilder = new l4.C_2();
         optionsBuilder.a = true;
         optionsBuilder.b = false;
         optionsBuilder.b(-1, false, false);
         l4.D_2 options = optionsBuilder.a();
         return new RideEndRequest(route, options, null);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is unchecked at run time, so the original throwable object
      // is thrown as is. The RuntimeException return type only lets callers write throw, since no
      // value is ever returned.
      throw (T) thrown;
   }
}
