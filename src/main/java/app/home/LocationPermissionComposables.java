/*
 * Draws a location-permission alert from a PermissionController, and also unpacks an item's
 * main-axis size. The alert takes its controller either from the caller or as a ViewModel from the
 * nearest ViewModelStoreOwner. It collects the controller's rationale and dialog flows as state
 * and resolves five localized strings from the collected resolver. Callbacks for the launcher, the
 * ACCESS_FINE_LOCATION requester and both buttons are remembered per call site and rebuilt only
 * when their keys change. The restart scope holds the resolved controller.
 */
package app.home;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts$StartActivityForResult;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;

import app.dispatch3.DispatchFunction2;
import app.payment2.ArrayViewModelHelpers;
import app.payment2.LifecycleFlowHelpers;
import app.reflect.FunctionMember;
import app.ride.RouteNavigator;
import app.ride.routes.ActivityLauncherState;
import app.ride.routes.AlertComposable;
import app.ride.routes.PermissionRequester;
import app.ride.ui.MultiCaseLambda;
import app.rider.ui2.BooleanProvider;
import app.ui.booking.ActionDispatcher;
import callbacks.ActionCallback;
import gestures.Orientation;
import launcher.MediaPickerState;
import localization.LocalizedStringLookup;
import pager.ItemMeasure;
import permissions.PermissionController;
import results.ContextCallbackLambda;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.EmptyState2;
import androidx.compose.runtime.RecomposeScope;
import translations.StringResolver;
import ui.StateStream;
import viewmodelextras.CreationExtras;
import viewmodelextras.CreationExtrasDefaults;
import viewmodelfactory.ViewModelFactory;
import viewmodelkeys.ViewModelProviderKey;
import viewmodelowner.ViewModelOwnerHelper;

public abstract class LocationPermissionComposables {
    public static final void LocationPermissionDialog(PermissionController permissionController, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-565417685);
        PermissionController permissionController2;
        // ((i | 2) & 3) == 2 holds exactly when bit 0 of i is clear; only then, and when the
        // composer reports skipping, is the whole body skipped and the caller's controller kept.
        if (((i | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            permissionController2 = permissionController;
        } else {
            composerImpl.startDefaults();
            // With bit 0 of i set and defaults still valid, the caller's controller is used as is;
            // in every other case the argument is ignored and a ViewModel is looked up.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                permissionController2 = permissionController;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                // Without an owner there is nowhere to store the ViewModel, so composition fails
                // with IllegalStateException.
                ViewModelStoreOwner owner = ViewModelOwnerHelper.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelProviderKey.resolveFactory(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras hand them to the lookup; any other
                // owner gets CreationExtrasDefaults.EMPTY.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasDefaults.EMPTY;
                ViewModel viewModel = ArrayViewModelHelpers.resolveViewModel(PermissionController.class, owner, factory, extras, composerImpl);
                // Closes the two replaceable groups opened for the lookup, innermost first, so the
                // composer's group nesting stays balanced.
                composerImpl.end(false);
                composerImpl.end(false);
                permissionController2 = (PermissionController) viewModel;
            }
            composerImpl.endDefaults();
            // Each label is read through the collected resolver on every pass, so a new resolver
            // value from the flow changes all five texts at once.
            State stringsState = LifecycleFlowHelpers.collectAsState(permissionController2.rationaleState.getFlow(), composerImpl);
            String resolve = LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(), "alert.location.title", composerImpl);
            String resolve2 = LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(), "alert_use_current_location", composerImpl);
            String resolve3 = LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(), "alert.location.cancel", composerImpl);
            String resolve4 = LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(), "action_settings", composerImpl);
            String resolve5 = LocalizedStringLookup.resolve((StringResolver) stringsState.getValue(), "alert.ok", composerImpl);
            // dialogState's value is itself a StateStream; its collected Boolean picks the
            // positive label and is one of the keys of the positive action below.
            State settingsState = LifecycleFlowHelpers.collectAsState((StateStream) permissionController2.dialogState.getValue(), composerImpl);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            ActivityResultContracts$StartActivityForResult activityResultContracts$StartActivityForResult = new ActivityResultContracts$StartActivityForResult();
            composerImpl.startReplaceGroup(-1633490746);
            // This remember pattern repeats in every block below: the stored value is rebuilt when
            // a keyed instance changes or when the slot still holds ComposerDefaults.Empty on
            // first composition; otherwise the earlier lambda is reused.
            boolean z = composerImpl.changedInstance(context) | composerImpl.changedInstance(permissionController2);
            Object remembered = composerImpl.rememberedValue();
            EmptyState2 empty = ComposerDefaults.Empty;
            if (z || remembered == empty) {
                remembered = new ContextCallbackLambda(1, context, permissionController2);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 resultCallback = (Function1) remembered;
            composerImpl.end(false);
            // Results from the StartActivityForResult launcher go to the remembered
            // ContextCallbackLambda built from the context and the controller.
            MediaPickerState launcher = ActivityLauncherState.rememberLauncher(activityResultContracts$StartActivityForResult, resultCallback, composerImpl, 0);
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changedInstance(permissionController2);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // Wraps the controller's setNeverAskAgainLocationPermission method by name and
                // signature; the casts that follow throw ClassCastException unless RouteNavigator
                // implements both FunctionMember and ActionCallback.
                RouteNavigator routeNavigator = new RouteNavigator(0, permissionController2, PermissionController.class, "setNeverAskAgainLocationPermission", "setNeverAskAgainLocationPermission()V", 0, 26);
                composerImpl.updateRememberedValue(routeNavigator);
                remembered2 = routeNavigator;
            }
            FunctionMember functionMember = (FunctionMember) remembered2;
            composerImpl.end(false);
            ActionCallback actionCallback = (ActionCallback) functionMember;
            composerImpl.startReplaceGroup(5004770);
            boolean changed3 = composerImpl.changedInstance(permissionController2);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new RouteNavigator(0, permissionController2, PermissionController.class, "resetNeverAskAgainLocationPermission", "resetNeverAskAgainLocationPermission()V", 0, 27);
                composerImpl.updateRememberedValue(remembered3);
            }
            FunctionMember functionMember2 = (FunctionMember) remembered3;
            composerImpl.end(false);
            ActionCallback actionCallback2 = (ActionCallback) functionMember2;
            composerImpl.startReplaceGroup(5004770);
            boolean changed4 = composerImpl.changedInstance(permissionController2);
            Object remembered4 = composerImpl.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new MultiCaseLambda(7, permissionController2);
                composerImpl.updateRememberedValue(remembered4);
            }
            Function1 function1 = (Function1) remembered4;
            composerImpl.end(false);
            // Requests ACCESS_FINE_LOCATION, handing over the set and reset never-ask-again
            // callbacks and the MultiCaseLambda; the returned BooleanProvider is one of the keys
            // of the positive action.
            BooleanProvider rememberRequester = PermissionRequester.rememberRequester("android.permission.ACCESS_FINE_LOCATION", actionCallback, actionCallback2, function1, composerImpl, 6);
            // A false settings flag swaps the positive label from action_settings to alert.ok; a
            // null value here would throw NullPointerException on unboxing.
            if (!(Boolean) settingsState.getValue()) {
                resolve4 = resolve5;
            }
            composerImpl.startReplaceGroup(5004770);
            boolean changed5 = composerImpl.changedInstance(permissionController2);
            Object remembered5 = composerImpl.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new RouteNavigator(0, permissionController2, PermissionController.class, "onNegativeButtonClick", "onNegativeButtonClick()V", 0, 25);
                composerImpl.updateRememberedValue(remembered5);
            }
            FunctionMember functionMember3 = (FunctionMember) remembered5;
            composerImpl.end(false);
            ActionCallback actionCallback3 = (ActionCallback) functionMember3;
            composerImpl.startReplaceGroup(-1224400529);
            // The positive action depends on four values, so it is rebuilt when any of the
            // settings state, launcher, context or requester changes.
            boolean z1 = composerImpl.changed(settingsState) | composerImpl.changedInstance(launcher) | composerImpl.changedInstance(context) | composerImpl.changed(rememberRequester);
            Object remembered6 = composerImpl.rememberedValue();
            if (z1 || remembered6 == empty) {
                remembered6 = new ActionDispatcher(launcher, context, rememberRequester, settingsState, 5);
                composerImpl.updateRememberedValue(remembered6);
            }
            ActionCallback actionCallback4 = (ActionCallback) remembered6;
            composerImpl.end(false);
            // Title, message, the cancel text with the negative action and the chosen positive
            // text with the dispatcher go into their slots; the remaining slots receive null, 0L
            // or false.
            AlertComposable.Show(null, "📡", null, resolve, 0L, resolve2, 0L, null, resolve3, actionCallback3, resolve4, actionCallback4, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8384725);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // A returned restart scope gets a DispatchFunction2 holding the resolved controller and
        // the original i.
        if (scope != null) {
            scope.block = new DispatchFunction2(permissionController2, i, 11);
        }
    }

    /**
     * packedSize carries two 32-bit halves: vertical items take the low half, and others take the
     * high half by shifting right 32. For packed 0x00000064000000C8 the result is 200 when
     * vertical and 100 otherwise.
     */
    public static final int mainAxisSize(ItemMeasure itemMeasure) {
        return (int) (itemMeasure.orientation == Orientation.Vertical ? itemMeasure.packedSize() & 4294967295L : itemMeasure.packedSize() >> 32);
    }
}
