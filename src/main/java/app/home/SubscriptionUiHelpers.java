/*
 * Compose UI for a subscription screen, plus Material motion-easing helpers. SubscriptionScreen
 * obtains the view model and turns its flows into State. It remembers one method reference per
 * view-model action and passes everything to SubscriptionContent, which draws the surface and a
 * modal area sheet. The screen then picks at most one dialog from the UI state flags and starts a
 * lifecycle-keyed effect. SubscriptionBanner and SectionTitle are standalone pieces.
 * resolveMotionInterpolator turns a theme attribute into an interpolator, using isFunctionCall and
 * parseControlPoint to parse cubic-bezier(...) and path(...) strings.
 */
package app.home;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import layout.PaddingKt;
import layout.SizeKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import screen.MultiActionLambda;
import screen.ScreenActionReference;
import banner.BannerContent;
import screen.CaseDispatchFunction;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.IterableUtils;
import colors.AppColors;
import app.intercom.compose.ListItem;
import app.intercom.compose.ServiceMenuState;
import composition.ComposableLambdas;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import extras.CreationExtrasDefaults;
import injection.ViewModelProviderKey;
import textstyle.FontWeight;
import functions.ActionCallback;
import functions.EffectBlock;
import graphics.ColorValue;
import providers.ViewModelFactory;
import screen.StringDispatchFunction;
import lifecyclelocals.LifecycleLocals;
import material.BottomSheetKt;
import material.BottomSheetState;
import material.BottomSheetValue;
import material.CardElevation;
import material.Cards;
import material.SurfaceKt;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import androidx.navigation.NavController;
import screen.FunctionMember;
import restart.SubscriptionBindingLambda;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.DerivedStateValue;
import runtime.MutableStateValue;
import androidx.compose.runtime.ScopeUpdateScope;
import screen.AreaSheetContent;
import screen.SheetDismissAction;
import unnamed.SubscriptionSheetContent;
import screen.SubscriptionEffect;
import screen.SubscriptionSurfaceContent;
import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.RoundedCornerShapes;
import strings.StringResolver;
import app.ui.compose2.SubscriptionState;
import app.subscription.SubscriptionViewModel;
import support.AreaSelector;
import app.ride.routes.FontSizeUnit;
import support.ModalBottomSheetKt;
import app.ride.routes.PathParser;
import app.ride.routes.TextBlock;
import textstyle.TextAlign;
import uikit.LocalizedStringLookup;
import viewmodellocals.ViewModelOwnerHelper;
import app.payment2.ArrayViewModelHelpers;
import promo.LifecycleFlowHelpers;
import app.payment2.PurchaseSuccessDialog;
import com.google.android.material.resources.MaterialAttributes;
import app.payment2.VehicleTypeSelector;

import tormevan.rider.data.subscription.Area;
import tormevan.rider.data.subscription.Subscription;
import tormevan.rider.data.subscription.SubscriptionsResponse;

public abstract class SubscriptionUiHelpers {
    public static final void SubscriptionBanner(StringResolver str, String message, ActionCallback onPurchaseClick, boolean isSubActive, String validUntil, Composer composer, int changed) {
        // Each composable here casts to ComposerImpl so it can use the group and remember calls
        // directly.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The fixed key lets the runtime match this call across recompositions. It must be
        // balanced by endRestartGroup below on both the skip and the compose paths.
        composerImpl.startRestartGroup(-888559887);
        // Skip when none of the arguments changed since the last composition.
        if (((changed | (composerImpl.changedInstance(str) ? 4 : 2) | (composerImpl.changed(message) ? 32 : 16) | (composerImpl.changedInstance(onPurchaseClick) ? 256 : 128) | (composerImpl.changed(isSubActive) ? 2048 : 1024)
                | (composerImpl.changed(validUntil) ? 16384 : 8192)) & 0x2493) == 9362 && composerImpl.getSkipping()) {
            // 9362 is the sum of the five unchanged flags 2+16+128+1024+8192, and the mask 0x2493
            // adds bit 1, which must be clear. Any changed argument sets 4, 32, 256, 2048 or 16384
            // instead, and the test fails.
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.e(ModifierCompanion.INSTANCE, 1.0F);
            float radius = 18;
            // Two corner radii are 18 and the other two are 0.
            RoundedCornerShape shape = RoundedCornerShapes.roundedCornerShape(radius, radius, 0.0F, 0.0F, 12);
            CardElevation elevation = Cards.cardElevation(14, 62);
            // The card body is a remembered composable lambda that captures the banner arguments,
            // so the card re-reads them when it runs.
            Cards.Card(modifier, shape, Cards.cardColors(ColorValue.background, 0L, composerImpl, 6, 14), elevation, null,
                    ComposableLambdas.rememberComposableLambda(970745279, new BannerContent(validUntil, str, onPurchaseClick, message, isSubActive), composerImpl), composerImpl, 196614, 16);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The runtime returns a scope only when one can be recomposed alone. The lambda
            // captures every argument and changed, so it can re-invoke this function directly.
            endRestartGroup.updateScope(new MultiActionLambda(str, message, onPurchaseClick, isSubActive, validUntil, changed, 1));
        }
    }

    public static final void SubscriptionScreen(SubscriptionViewModel viewModel, NavController nav, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1273508743);
        // The view-model slot gets 2, "unchanged", without a comparison, and only nav is actually
        // compared (32 if changed, 16 if not).
        int dirty = changed | 2 | (composerImpl.changedInstance(nav) ? 32 : 16);
        SubscriptionViewModel screenViewModel;
        // 18 is 2+16: the function is skipped only when nav is unchanged and bit 1 of the mask
        // 0x13 is clear.
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            screenViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            int contentDirty;
            // When the caller set bit 1 and the defaults are still valid, the supplied view model
            // is reused and the defaults group is skipped.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing bits 1–3 drops the view-model slot, so only nav's flags move on to
                // SubscriptionContent.
                contentDirty = dirty & ~0xe;
                screenViewModel = viewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = ViewModelOwnerHelper.getCurrent(composerImpl);
                // Without a ViewModelStoreOwner in the composition, no view model can be created,
                // so this fails fast.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelProviderKey.factoryFor(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // The owner's default creation extras are used when it offers them. Otherwise the
                // empty extras are used.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasDefaults.EMPTY;
                ViewModel created = ArrayViewModelHelpers.viewModel(SubscriptionViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // The view model comes from the owner's store through the factory, so the same
                // owner gets the same instance across recompositions.
                screenViewModel = (SubscriptionViewModel) created;
                contentDirty = dirty & ~0xe;
            }
            composerImpl.endDefaults();
            // Each flow is collected into a State. Reading getValue later subscribes this scope,
            // so a new emission recomposes the screen.
            State stringsState = LifecycleFlowHelpers.rememberStateFlow(screenViewModel.stringProvider.getStrings(), composerImpl);
            State uiState = LifecycleFlowHelpers.rememberStateFlow(screenViewModel.stateFlow(composerImpl), composerImpl);
            State responseState = LifecycleFlowHelpers.rememberStateFlow(screenViewModel.subscriptionsResponseFlow, composerImpl);
            State selectedAreaState = LifecycleFlowHelpers.rememberStateFlow(screenViewModel.selectedAreaFlow, composerImpl);
            State validState = LifecycleFlowHelpers.rememberStateFlow(screenViewModel.validFlow, composerImpl);
            // The lifecycle owner is read here so that it can key the effect at the end.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LifecycleLocals.LocalLifecycleOwner);
            StringResolver strings = (StringResolver) stringsState.getValue();
            composerImpl.startReplaceGroup(5004770);
            // Remember pattern, repeated for every callback: a new method reference is built only
            // on first composition, when the slot holds EMPTY, or when the view-model instance
            // changes. Children therefore get a stable callback and can skip.
            boolean backInvalid = composerImpl.changedInstance(screenViewModel);
            Object backValue = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (backInvalid || backValue == empty) {
                // The leading 0 and the "()V" descriptor both mark a no-argument action.
                ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0, 16);
                composerImpl.updateRememberedValue(reference);
                backValue = reference;
            }
            FunctionMember onBackClick = (FunctionMember) backValue;
            composerImpl.endReplaceGroup();
            boolean isLoading = ((SubscriptionState) uiState.getValue()).isLoading;
            boolean showTip = ((SubscriptionState) uiState.getValue()).showTip;
            SubscriptionsResponse response = (SubscriptionsResponse) responseState.getValue();
            Subscription subscription = ((SubscriptionState) uiState.getValue()).subscription;
            composerImpl.startReplaceGroup(5004770);
            boolean subscriptionClickInvalid = composerImpl.changedInstance(screenViewModel);
            Object subscriptionClickValue = composerImpl.rememberedValue();
            if (subscriptionClickInvalid || subscriptionClickValue == empty) {
                // The leading 1 marks a one-argument action that takes the clicked Subscription.
                CaseDispatchFunction function = new CaseDispatchFunction(1, screenViewModel, SubscriptionViewModel.class, "onSubscriptionItemClick",
                        "onSubscriptionItemClick(Lrideatom/rider/data/subscription/Subscription;)V", 0, 10);
                composerImpl.updateRememberedValue(function);
                subscriptionClickValue = function;
            }
            FunctionMember onSubscriptionClick = (FunctionMember) subscriptionClickValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean faqInvalid = composerImpl.changedInstance(screenViewModel);
            Object faqValue = composerImpl.rememberedValue();
            if (faqInvalid || faqValue == empty) {
                ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onFaqClick", "onFaqClick()V", 0, 19);
                composerImpl.updateRememberedValue(reference);
                faqValue = reference;
            }
            FunctionMember onFaqClick = (FunctionMember) faqValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean purchaseInvalid = composerImpl.changedInstance(screenViewModel);
            Object purchaseValue = composerImpl.rememberedValue();
            if (purchaseInvalid || purchaseValue == empty) {
                ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onPurchaseButtonClick", "onPurchaseButtonClick()V", 0, 20);
                composerImpl.updateRememberedValue(reference);
                purchaseValue = reference;
            }
            FunctionMember onPurchaseClick = (FunctionMember) purchaseValue;
            composerImpl.endReplaceGroup();
            // Unboxing means validFlow must not hold null, or a NullPointerException is thrown
            // here.
            boolean isValid = (Boolean) validState.getValue();
            // This value stays boxed, so a null selection passes through to the content.
            Integer selectedArea = (Integer) selectedAreaState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean areaInvalid = composerImpl.changedInstance(screenViewModel);
            Object areaValue = composerImpl.rememberedValue();
            if (areaInvalid || areaValue == empty) {
                // The one-argument form takes the index of the clicked area.
                CaseDispatchFunction function = new CaseDispatchFunction(1, screenViewModel, SubscriptionViewModel.class, "onAreaClick", "onAreaClick(I)V", 0, 11);
                composerImpl.updateRememberedValue(function);
                areaValue = function;
            }
            FunctionMember onAreaClick = (FunctionMember) areaValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean validInInvalid = composerImpl.changedInstance(screenViewModel);
            Object validInValue = composerImpl.rememberedValue();
            if (validInInvalid || validInValue == empty) {
                ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onValidInClick", "onValidInClick()V", 0, 21);
                composerImpl.updateRememberedValue(reference);
                validInValue = reference;
            }
            FunctionMember onValidInClick = (FunctionMember) validInValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean validForInvalid = composerImpl.changedInstance(screenViewModel);
            Object validForValue = composerImpl.rememberedValue();
            if (validForInvalid || validForValue == empty) {
                ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onValidForClick", "onValidForClick()V", 0, 22);
                composerImpl.updateRememberedValue(reference);
                validForValue = reference;
            }
            FunctionMember onValidForClick = (FunctionMember) validForValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean cancelInvalid = composerImpl.changedInstance(screenViewModel);
            Object cancelValue = composerImpl.rememberedValue();
            if (cancelInvalid || cancelValue == empty) {
                // The one-argument form takes an int.
                CaseDispatchFunction function = new CaseDispatchFunction(1, screenViewModel, SubscriptionViewModel.class, "onCancelSubscriptionClick",
                        "onCancelSubscriptionClick(I)V", 0, 12);
                composerImpl.updateRememberedValue(function);
                cancelValue = function;
            }
            FunctionMember onCancelSubscriptionClick = (FunctionMember) cancelValue;
            composerImpl.endReplaceGroup();
            // The first changed word is 0, so SubscriptionContent compares each of those arguments
            // itself. contentDirty << 12 & 0x70000 moves nav's flags from bits 4–6 to bits 16–18,
            // which is nav's slot in the second word; for example 16 becomes 65536.
            SubscriptionContent(strings, (ActionCallback) onBackClick, isLoading, showTip, response, subscription, (Function1) onSubscriptionClick, (ActionCallback) onFaqClick,
                    (ActionCallback) onPurchaseClick, isValid, selectedArea, (Function1) onAreaClick, (ActionCallback) onValidInClick, (ActionCallback) onValidForClick,
                    (Function1) onCancelSubscriptionClick, nav, composerImpl, 0, contentDirty << 12 & 0x70000);
            // Dialogs have a priority order: success first, then "valid in", then "valid for". At
            // most one is shown per composition.
            if (((SubscriptionState) uiState.getValue()).showSuccessDialog) {
                // Each branch opens a group with its own key, so the runtime can tell which dialog
                // was composed last time.
                composerImpl.startReplaceGroup(-1651292847);
                composerImpl.startReplaceGroup(5004770);
                boolean dismissInvalid = composerImpl.changedInstance(screenViewModel);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissInvalid || dismissValue == empty) {
                    ScreenActionReference reference = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onSubscriptionPurchaseSuccessDialogDismissRequest",
                            "onSubscriptionPurchaseSuccessDialogDismissRequest()V", 0, 23);
                    composerImpl.updateRememberedValue(reference);
                    dismissValue = reference;
                }
                FunctionMember onDismiss = (FunctionMember) dismissValue;
                composerImpl.endReplaceGroup();
                PurchaseSuccessDialog.show(null, (ActionCallback) onDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                boolean showValidIn = ((SubscriptionState) uiState.getValue()).showValidInDialog;
                // The empty list is the fallback for both selectors when the response has no
                // usable data.
                List items = EmptyList.INSTANCE;
                if (showValidIn) {
                    composerImpl.startReplaceGroup(-1651105669);
                    composerImpl.startReplaceGroup(5004770);
                    boolean dismissInvalid = composerImpl.changedInstance(screenViewModel);
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissInvalid || dismissValue == empty) {
                        dismissValue = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onValidInDialogDismissRequest",
                                "onValidInDialogDismissRequest()V", 0, 17);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    FunctionMember dismissMember = (FunctionMember) dismissValue;
                    composerImpl.endReplaceGroup();
                    ActionCallback onDismiss = (ActionCallback) dismissMember;
                    SubscriptionsResponse currentResponse = (SubscriptionsResponse) responseState.getValue();
                    // If the response or its areas are null, the selector gets the empty list.
                    if (currentResponse != null) {
                        List<Area> areas = currentResponse.areas;
                        if (areas != null) {
                            ArrayList<ListItem> areaItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(areas, 10));
                            items = areaItems;
                            for (Area area : areas) {
                                // Each area name becomes one item, in the list's order.
                                areaItems.add(new ListItem(area.name));
                            }
                        }
                    }
                    AreaSelector.show(null, onDismiss, items, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (((SubscriptionState) uiState.getValue()).showValidForDialog) {
                    composerImpl.startReplaceGroup(-1650858816);
                    composerImpl.startReplaceGroup(5004770);
                    boolean dismissInvalid = composerImpl.changedInstance(screenViewModel);
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissInvalid || dismissValue == empty) {
                        dismissValue = new ScreenActionReference(0, screenViewModel, SubscriptionViewModel.class, "onValidForDismissRequest", "onValidForDismissRequest()V",
                                0, 18);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    FunctionMember dismissMember = (FunctionMember) dismissValue;
                    composerImpl.endReplaceGroup();
                    ActionCallback onDismiss = (ActionCallback) dismissMember;
                    SubscriptionsResponse currentResponse = (SubscriptionsResponse) responseState.getValue();
                    List<Subscription> subscriptions;
                    Subscription firstSubscription;
                    List<String> vehicleTypes;
                    // Vehicle types come from the first offered subscription.
                    if (currentResponse != null && (subscriptions = currentResponse.subscriptions) != null
                            && (firstSubscription = (Subscription) IterableUtils.firstOrNull(subscriptions)) != null) {
                        vehicleTypes = firstSubscription.vehicleTypes;
                    } else {
                        vehicleTypes = null;
                    }
                    composerImpl.startReplaceGroup(223847062);
                    ArrayList<ListItem> vehicleItems;
                    // On this branch items is still the empty list, so a missing response, an
                    // empty subscriptions list or null vehicle types all give an empty selector.
                    if (vehicleTypes == null) {
                        vehicleItems = null;
                    } else {
                        vehicleItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(vehicleTypes, 10));
                        for (String vehicleType : vehicleTypes) {
                            // The key is built with ROOT locale lowercasing so the result does not
                            // depend on the device locale. For example "SCOOTER" gives
                            // "vehicle_type_scooter".
                            vehicleItems.add(new ListItem(LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(),
                                    "vehicle_type_".concat(vehicleType.toLowerCase(Locale.ROOT)), composerImpl)));
                        }
                    }
                    composerImpl.endReplaceGroup();
                    VehicleTypeSelector.show(null, onDismiss, vehicleItems != null ? vehicleItems : items, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    // An empty group keeps the group structure the same shape when no dialog is
                    // shown.
                    composerImpl.startReplaceGroup(-1650450391);
                    composerImpl.endReplaceGroup();
                }
            }
            LocalizedStringLookup.SystemBarColors(ColorValue.accent, true, false, null, composerImpl, 54);
            LocalizedStringLookup.SystemBarDefaults(composerImpl, 0);
            composerImpl.startReplaceGroup(-1633490746);
            // The effect block is rebuilt when either the lifecycle owner or the view model is a
            // different instance.
            boolean effectInvalid = composerImpl.changedInstance(lifecycleOwner) | composerImpl.changedInstance(screenViewModel);
            Object effectValue = composerImpl.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new SubscriptionEffect(lifecycleOwner, screenViewModel, null);
                composerImpl.updateRememberedValue(effectValue);
            }
            EffectBlock effect = (EffectBlock) effectValue;
            composerImpl.endReplaceGroup();
            // The remembered block and lifecycleOwner are handed to ComposerKt.effect.
            ComposerKt.effect(composerImpl, effect, lifecycleOwner);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved view model is captured, so a restart passes it back in instead of the
            // original argument.
            endRestartGroup.updateScope(new SubscriptionBindingLambda(screenViewModel, nav, changed, 24));
        }
    }

    public static final void SubscriptionContent(StringResolver strings, ActionCallback onBackClick, boolean isLoading, boolean showTip, SubscriptionsResponse response,
            Subscription subscription, Function1 onSubscriptionClick, ActionCallback onFaqClick, ActionCallback onPurchaseClick, boolean isValid, Integer selectedArea,
            Function1 onAreaClick, ActionCallback onValidInClick, ActionCallback onValidForClick, Function1 onCancelSubscriptionClick, NavController nav, Composer composer,
            int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-596997040);
        // The first word holds ten argument slots of three bits each, starting at bit 1. Each slot
        // is compared without a guard.
        int dirty = changed | (composerImpl.changedInstance(strings) ? 4 : 2) | (composerImpl.changedInstance(onBackClick) ? 32 : 16) | (composerImpl.changed(isLoading) ? 256 : 128)
                | (composerImpl.changed(showTip) ? 2048 : 1024) | (composerImpl.changedInstance(response) ? 16384 : 8192)
                | (composerImpl.changedInstance(subscription) ? 131072 : 65536) | (composerImpl.changedInstance(onSubscriptionClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onFaqClick) ? 8388608 : 4194304) | (composerImpl.changedInstance(onPurchaseClick) ? 67108864 : 33554432)
                | (composerImpl.changed(isValid) ? 536870912 : 268435456);
        int dirty1;
        // A second-word slot is compared only when the caller left it at 0. Flags the caller
        // supplied, such as nav's from SubscriptionScreen, are kept as they are.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(selectedArea) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(onAreaClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInstance(onValidInClick) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(onValidForClick) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(onCancelSubscriptionClick) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedInstance(nav) ? 131072 : 65536;
        }
        // 306783378 (0x12492492) is the unchanged flag of all ten first-word arguments. 74898
        // (0x12492) is the same for the six second-word arguments. Both masks also require bit 1
        // to be clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12493) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1849434622);
            Object menuValue = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (menuValue == empty) {
                // With no keys, the menu state is created once and survives every recomposition of
                // this call.
                menuValue = new ServiceMenuState();
                composerImpl.updateRememberedValue(menuValue);
            }
            ServiceMenuState menuState = (ServiceMenuState) menuValue;
            composerImpl.endReplaceGroup();
            BottomSheetState sheetState = BottomSheetKt.rememberBottomSheetState(6, 2, composerImpl, true);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // One coroutine scope is created per composition and shared by the surface
                // content, the sheet dismiss action and the sheet content.
                scopeValue = ComposerKt.createCompositionCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            long background = ColorValue.background;
            // Every content argument is captured in one remembered lambda, so the surface body
            // reads the current values each time it runs.
            SurfaceKt.Surface(SizeKt.c, null, background, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(920237227,
                            new SubscriptionSurfaceContent(strings, onBackClick, response, onFaqClick, isLoading, onValidInClick, onValidForClick, onCancelSubscriptionClick,
                                    selectedArea, menuState, scope, nav, sheetState, isValid, showTip, subscription, onSubscriptionClick, onPurchaseClick), composerImpl),
                    composerImpl, 12583302, 122);
            // Reading both the target and the current sheet values subscribes this scope, so the
            // sheet moving in or out recomposes here.
            BottomSheetValue targetValue = (BottomSheetValue) ((DerivedStateValue) sheetState.draggableState.targetValueState).getValue();
            BottomSheetValue expanded = BottomSheetValue.Expanded;
            // The area sheet stays composed while it is expanded or about to expand.
            if (targetValue == expanded || (BottomSheetValue) ((MutableStateValue) sheetState.draggableState.currentValueState).getValue() == expanded) {
                composerImpl.startReplaceGroup(-1633490746);
                // The scope is compared by instance and the sheet state with changed, so the
                // dismiss action is rebuilt when either differs.
                boolean dismissInvalid = composerImpl.changedInstance(scope) | composerImpl.changed(sheetState);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissInvalid || dismissValue == empty) {
                    dismissValue = new SheetDismissAction(scope, sheetState, 0);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                ActionCallback onDismissSheet = (ActionCallback) dismissValue;
                composerImpl.endReplaceGroup();
                // The sheet content gets the same scope and sheet state, plus onAreaClick, so an
                // area choice and the sheet's own state handling share them.
                ModalBottomSheetKt.ModalBottomSheet(onDismissSheet, null, sheetState, null, 0.0F, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(-156895672, new AreaSheetContent(response, scope, sheetState, onAreaClick), composerImpl), composerImpl, 100663296);
            }
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Both changed words are captured, so a restart keeps the caller's comparison state
            // for all sixteen arguments.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new SubscriptionSheetContent(strings, onBackClick, isLoading, showTip, response, subscription, onSubscriptionClick, onFaqClick,
                    onPurchaseClick, isValid, selectedArea, onAreaClick, onValidInClick, onValidForClick, onCancelSubscriptionClick, nav, changed, changed1));
        }
    }

    public static final void SectionTitle(String title, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-26451274);
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        // Example: an unchanged title adds 2, and (2 & 3) == 2 allows a skip. A changed title adds
        // 4, and (4 & 3) == 0 forces composing.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.e(ModifierCompanion.INSTANCE, 1.0F);
            float horizontal = 24;
            Modifier padded = PaddingKt.q(modifier, horizontal, 28, horizontal, 0.0F, 8);
            long color = AppColors.primaryText;
            FontWeight weight = FontWeight.Regular;
            long fontSize = FontSizeUnit.sp(14);
            long lineHeight = FontSizeUnit.sp(19);
            // The title's comparison bits (dirty & 0xe) are forwarded, so Text does not compare
            // the string again.
            TextBlock.Text(title, padded, color, fontSize, weight, 0L, null, new TextAlign(3), lineHeight, 0, false, 0, null, null, composerImpl, dirty & 0xe | 0x30c00,
                    6, 63952);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda needs only the title and the original changed word.
            endRestartGroup.updateScope(new StringDispatchFunction(title, changed, 13));
        }
    }

    /**
     * Accepts values in 0..1 inclusive. "0.4" returns 0.4, "1.2" throws IllegalArgumentException,
     * and non-numeric text throws NumberFormatException from parseFloat. Surrounding spaces, as
     * left by splitting on commas, are trimmed by parseFloat.
     */
    public static float parseControlPoint(String[] controlPoints, int index) {
        float pointRaw = Float.parseFloat(controlPoints[index]);
        if (pointRaw < 0.0F || pointRaw > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + pointRaw);
        }
        return pointRaw;
    }

    /**
     * Matches the form name(...): "path(M0,0)" with "path" is true, and "cubic-bezier" with no
     * parentheses is false. Arguments are not checked, so "path()" also matches.
     */
    public static boolean isFunctionCall(String value, String name) {
        return value.startsWith(name.concat("(")) && value.endsWith(")");
    }

    /**
     * Type 16 is TypedValue.TYPE_INT_DEC. A missing attribute, or one of any other type, gives
     * defaultValue.
     */
    public static int resolveIntAttr(Context context, int resId, int defaultValue) {
        TypedValue typedValue = MaterialAttributes.resolve(context, resId);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static TimeInterpolator resolveMotionInterpolator(Context context, int attrResId, Interpolator fallback) {
        TypedValue typedValue = new TypedValue();
        // References are resolved, so an attribute that points at another resource is followed to
        // its final value. An attribute the theme lacks returns the fallback.
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return fallback;
        }
        // Type 3 is TypedValue.TYPE_STRING. Any other type is rejected.
        if (typedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easingStr = String.valueOf(typedValue.string);
        if (!isFunctionCall(easingStr, "cubic-bezier") && !isFunctionCall(easingStr, "path")) {
            // A string that is neither form is treated as a resource reference and loaded by its
            // resourceId.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        if (isFunctionCall(easingStr, "cubic-bezier")) {
            // "cubic-bezier(" is 13 characters. For example "cubic-bezier(0.4,0,0.2,1)" leaves
            // "0.4,0,0.2,1", which splits into four points.
            String[] controlPoints = easingStr.substring(13, easingStr.length() - 1).split(",");
            if (controlPoints.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        + controlPoints.length);
            }
            // Points are read in order as first control x, first y, second x and second y, each
            // range-checked by parseControlPoint.
            float cp1X = parseControlPoint(controlPoints, 0);
            float cp1Y = parseControlPoint(controlPoints, 1);
            float cp2X = parseControlPoint(controlPoints, 2);
            float cp2Y = parseControlPoint(controlPoints, 3);
            return new PathInterpolator(cp1X, cp1Y, cp2X, cp2Y);
        }
        if (!isFunctionCall(easingStr, "path")) {
            throw new IllegalArgumentException("Invalid motion easing type: ".concat(easingStr));
        }
        // "path(" is 5 characters, so only the path data between the parentheses reaches the
        // parser.
        Path path = PathParser.createPath(easingStr.substring(5, easingStr.length() - 1));
        return new PathInterpolator(path);
    }
}
