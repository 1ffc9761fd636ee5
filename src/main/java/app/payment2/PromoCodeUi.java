/*
 * Compose screen for entering a promo code. PromoCodeScreen resolves a PromoCodeViewModel and
 * collects its uiState, promoInfo and promoCode as State. It caches four view-model method
 * references in the composition and passes them with the current values to PromoCodeContent, which
 * builds the card through PromoCardLambda. While the ui state's dialog is visible, it also shows
 * an error dialog and runs a focus-manager effect. CardErrorText shows a CardError message through
 * PromoDialogs.CardErrorLine. Every function compares its inputs, skips when nothing changed, and
 * stores a restart object on the scope.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import cards.CardError;
import common.LocalizedStringLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import promo.LambdaDispatcher;
import locals.ResolverLocals;
import app.promo.ActionBlock;
import app.promo.PromoCardContent;
import promo.PromoCardLambda;
import promo.PromoCodeUiState;
import app.promo.code.PromoCodeViewModel;
import promo.SubmitAction;
import app.promo.SuspendAction;
import promodialog.DialogState;
import promo.FunctionMember;
import tormevan.rider.data.user.PromoInfoResponse;
import promo.DispatchingLambda;
import promo.RouteActionRef;
import strings.StringResolver;
import theme.AppColors;
import promo.LifecycleFlowHelpers;

public abstract class PromoCodeUi {
    public static final int stable = 0;

    public static final void PromoCodeScreen(PromoCodeViewModel viewModel, Composer composer, int changed) {
        PromoCodeViewModel promoCodeViewModel;
        ViewModelStoreOwner viewModelStoreOwner;
        CreationExtras defaultViewModelCreationExtras;
        ViewModel viewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1262542720);
        // Skipping is possible only when bit 0 of changed is clear. ORing in 2 makes the masked
        // value 2 or 3, and 3 means bit 0 was set; for example, changed 1 gives 3 and forces the
        // body to run.
        if (((changed | 2) & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // When bit 0 is clear or defaults are invalid, the view model comes from the view
            // model store owner, not from the viewModel argument. Only the else branch keeps the
            // argument.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                viewModelStoreOwner = a3.a_2.a(composerImpl);
                // Without an owner there is no store to create the view model in, so composition
                // stops with IllegalStateException.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Wg.f_2 viewModelFactory = X4.q_2.a(viewModelStoreOwner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; all others fall back to CreationExtras.Empty.
                defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                viewModel2 = ArrayViewModelHelpers.createViewModelForClass(PromoCodeViewModel.class, viewModelStoreOwner, viewModelFactory, defaultViewModelCreationExtras, composerImpl, 0);
                // The two replaceable groups opened above are closed here in reverse order,
                // keeping the group structure balanced.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                promoCodeViewModel = (PromoCodeViewModel) viewModel2;
            } else {
                composerImpl.skipToGroupEnd();
                promoCodeViewModel = viewModel;
            }
            composerImpl.endDefaults();
            // All three State objects are read during composition, so a change to any of them
            // recomposes this function.
            androidx.compose.runtime.State uiState = LifecycleFlowHelpers.collectAsState(promoCodeViewModel.uiState(composerImpl), composerImpl);
            androidx.compose.runtime.State promoInfoState = LifecycleFlowHelpers.collectAsState(promoCodeViewModel.promoInfo, composerImpl);
            androidx.compose.runtime.State promoCodeState = LifecycleFlowHelpers.collectAsState(promoCodeViewModel.promoCode, composerImpl);
            PromoInfoResponse promoInfo = (PromoInfoResponse) promoInfoState.getValue();
            String promoCode = (String) promoCodeState.getValue();
            composerImpl.startReplaceGroup(5004770);
            // Each callback below is remembered under group key 5004770. It is rebuilt only when
            // promoCodeViewModel is a different instance or the slot still equals the empty
            // marker, so PromoCodeContent receives the same objects across recompositions and can
            // skip.
            boolean valueChangeInvalid = composerImpl.changedInstance(promoCodeViewModel);
            Object valueChangeRef = composerImpl.rememberedValue();
            Object empty = E0.l.a;
            if (valueChangeInvalid || valueChangeRef == empty) {
                FunctionMember functionMember = new FunctionMember(1, promoCodeViewModel, PromoCodeViewModel.class, "onPromoCodeValueChange", "onPromoCodeValueChange(Ljava/lang/String;)V", 0, 2);
                composerImpl.updateRememberedValue(functionMember);
                valueChangeRef = functionMember;
            }
            KFunction onPromoCodeValueChange = (KFunction) valueChangeRef;
            composerImpl.endReplaceGroup();
            Function1 onValueChange = (Function1) onPromoCodeValueChange;
            composerImpl.startReplaceGroup(5004770);
            boolean submitInvalid = composerImpl.changedInstance(promoCodeViewModel);
            Object submitRef = composerImpl.rememberedValue();
            if (submitInvalid || submitRef == empty) {
                SubmitAction submitAction = new SubmitAction(0, promoCodeViewModel, PromoCodeViewModel.class, "onSubmitButtonClick", "onSubmitButtonClick(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                composerImpl.updateRememberedValue(submitAction);
                submitRef = submitAction;
            }
            Function0 onSubmit = (Function0) submitRef;
            composerImpl.endReplaceGroup();
            boolean loading = ((PromoCodeUiState) uiState.getValue()).loading;
            composerImpl.startReplaceGroup(5004770);
            boolean backInvalid = composerImpl.changedInstance(promoCodeViewModel);
            Object backRef = composerImpl.rememberedValue();
            if (backInvalid || backRef == empty) {
                // Back and scan both become RouteActionRef objects, cast to Function0 before they
                // reach PromoCodeContent.
                backRef = new RouteActionRef(0, promoCodeViewModel, PromoCodeViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0, 2);
                composerImpl.updateRememberedValue(backRef);
            }
            KFunction onBackButtonClick = (KFunction) backRef;
            composerImpl.endReplaceGroup();
            Function0 onBack = (Function0) onBackButtonClick;
            composerImpl.startReplaceGroup(5004770);
            boolean scanInvalid = composerImpl.changedInstance(promoCodeViewModel);
            Object scanRef = composerImpl.rememberedValue();
            if (scanInvalid || scanRef == empty) {
                RouteActionRef routeActionRef = new RouteActionRef(0, promoCodeViewModel, PromoCodeViewModel.class, "onScanButtonClick", "onScanButtonClick()V", 0, 3);
                composerImpl.updateRememberedValue(routeActionRef);
                scanRef = routeActionRef;
            }
            KFunction onScanButtonClick = (KFunction) scanRef;
            composerImpl.endReplaceGroup();
            // The trailing 0 passes no changed bits, so PromoCodeContent compares every argument
            // itself.
            PromoCodeContent(promoInfo, promoCode, onValueChange, onSubmit, loading, onBack, (Function0) onScanButtonClick, composerImpl, 0);
            // Groups 2122800535 and 2122801025 wrap the dialog branch, so the slots of later calls
            // keep their place whether or not the dialog shows. Both groups are closed after the
            // if.
            composerImpl.startReplaceGroup(2122800535);
            DialogState dialogState = ((PromoCodeUiState) uiState.getValue()).dialog;
            composerImpl.startReplaceGroup(2122801025);
            // The dismiss callback, the error dialog and the focus effect are composed only while
            // dialogState.visible is true.
            if (dialogState.visible) {
                composerImpl.startReplaceGroup(5004770);
                boolean dismissInvalid = composerImpl.changedInstance(promoCodeViewModel);
                Object dismissRef = composerImpl.rememberedValue();
                if (dismissInvalid || dismissRef == empty) {
                    dismissRef = new ActionBlock(promoCodeViewModel, 0);
                    composerImpl.updateRememberedValue(dismissRef);
                }
                Function0 onDismiss = (Function0) dismissRef;
                composerImpl.endReplaceGroup();
                PromoDialogs.ErrorDialog(dialogState.message, onDismiss, composerImpl, 0);
                // The focus manager is read from LocalFocusManager, and the effect block is
                // rebuilt only when that instance changes.
                androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
                Unit unit = Unit.INSTANCE;
                composerImpl.startReplaceGroup(5004770);
                boolean effectInvalid = composerImpl.changedInstance(focusManager);
                Object effectRef = composerImpl.rememberedValue();
                if (effectInvalid || effectRef == empty) {
                    effectRef = new SuspendAction(focusManager, null);
                    composerImpl.updateRememberedValue(effectRef);
                }
                Function2 effectBlock = (Function2) effectRef;
                composerImpl.endReplaceGroup();
                // Unit, a value that never changes between recompositions, is passed with the
                // block to E0.c_2.g.
                E0.c_2.g(composerImpl, effectBlock, unit);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            // Bar colors are applied on every run of the body, whether or not the dialog shows,
            // with transparent color and the arguments true, false and null.
            LocalizedStringLookup.ApplyBarColors(X0.q_2.TRANSPARENT, true, false, null, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
            promoCodeViewModel = viewModel;
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // The scope receives the view model actually used in this run, together with the caller's
        // changed flags, inside a DispatchingLambda with 1.
        recomposeScope.updateScope(new DispatchingLambda(promoCodeViewModel, changed, 1));
    }

    /**
     * Renders the promo card from plain values and callbacks. It skips when all seven inputs are
     * unchanged and stores a PromoCardContent with the same arguments on its scope.
     */
    public static final void PromoCodeContent(PromoInfoResponse promoInfoResponse, String promoCode, Function1 onValueChange, Function0 onSubmit, boolean loading, Function0 onBack, Function0 onScan, Composer composer, int changed) {
        int dirtyFlags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(23312322);
        // The promo info slot is always compared, whatever changed says, giving 4 or 2. Each later
        // parameter is compared only when its 3-bit group in changed is zero.
        int dirty = (composerImpl.changedInstance(promoInfoResponse) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(promoCode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onSubmit) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(loading) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirtyFlags = dirty | (composerImpl.changedInstance(onScan) ? 1048576 : 524288);
        } else {
            dirtyFlags = dirty;
        }
        // 599186 is the sum of the unchanged bits of all seven parameters (2, 16, 128, 1024, 8192,
        // 65536 and 524288). Adding 1 to the mask makes any forced call run the body.
        if ((dirtyFlags & 599187) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Strings are resolved through the LocalStringResolver value, which goes into the card
            // lambda along with every input.
            StringResolver stringResolver = (StringResolver) composerImpl.consume(ResolverLocals.LocalStringResolver);
            long background = X0.q_2.WHITE;
            // The card gets WHITE as its background and, as content, a PromoCardLambda holding the
            // resolver and all seven inputs.
            B0.f5_2.a(androidx.compose.foundation.layout.d_2.c, null, background, 0L, 0.0f, 0.0f, null, M0.e_2.d(-1860924089, new PromoCardLambda(stringResolver, onBack, promoInfoResponse, promoCode, onValueChange, onScan, onSubmit, loading), composerImpl), composerImpl, 12583302, 122);
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // The restart object holds the seven arguments and the caller's changed value, not
        // dirtyFlags.
        recomposeScope.updateScope((kotlin.jvm.functions.Function2) new PromoCardContent(promoInfoResponse, promoCode, onValueChange, onSubmit, loading, onBack, onScan, changed));
    }

    public static final void CardErrorText(CardError cardError, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1258453288);
        // Both parameters are always compared here, ignoring the caller's bits: 4 or 2 for
        // cardError and 32 or 16 for modifier, ORed onto changed.
        int dirty = changed | (composerImpl.changedInstance(cardError) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String message = cardError.message;
            // A CardError without a message shows an empty line instead of failing.
            if (message == null) {
                message = "";
            }
            // (dirty & 112) << 3 moves modifier's state bits from the second parameter slot to the
            // third, where CardErrorLine takes modifier. For example, 16 becomes 128.
            PromoDialogs.CardErrorLine(2132018087, message, modifier, composerImpl, (dirty & 112) << 3);
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // LambdaDispatcher keeps cardError, modifier and the caller's changed value, with 8, for
        // the scope.
        recomposeScope.updateScope(new LambdaDispatcher(cardError, modifier, changed, 8));
    }
}
