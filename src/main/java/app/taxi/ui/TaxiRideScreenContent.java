/*
 * Builds the taxi ride screen inside a navigation destination. It takes the NavController from the
 * composition and obtains a RideViewModel and a HomeViewModel scoped to the captured NavArguments
 * owner. It turns the ride flow into Compose state and renders TaxiRideScreen with it. Two effects
 * run alongside: one marks taxi mode active on the home view model, and one re-checks the ride and
 * may navigate. Remembered objects are rebuilt only when their inputs change, so recompositions
 * reuse them.
 */
package app.taxi.ui;

import androidx.lifecycle.ViewModel;

import animation.ContentScope;

import kotlin.Unit;

import app.dispatch2.NavRouteHandler;

import extras.CreationExtras;
import extras.CreationExtrasDefaults;

import factories.ViewModelFactory;

import functions.ContentBlock;
import functions.EffectBlock;

import app.payment2.ArrayViewModelHelpers;
import app.payment2.LifecycleFlowHelpers;
import helpers.TaxiRideScreen;

import app.map.HomeViewModel;

import kotlin.jvm.functions.Function1;

import navhost.NavigationHost;

import navigation.NavArguments;
import androidx.navigation.NavController;

import providers.ViewModelProviderKey;

import app.ride.taxi.RideViewModel;

import tormevan.rider.data.taxi.TaxiRideResponseSuccess;

import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.CompositionLocalKey;
import runtime.EmptyState2;
import androidx.compose.runtime.MutableState;

public final class TaxiRideScreenContent implements ContentBlock {
    public final NavArguments $owner;
    public final int $$changed;

    public TaxiRideScreenContent(NavArguments navArguments, int i) {
        this.$owner = navArguments;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        ContentScope modifier = (ContentScope) scope;
        NavArguments navArguments = (NavArguments) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        CompositionLocalKey compositionLocalKey = NavigationHost.LocalNavController;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The controller comes from the LocalNavController composition local, so this content must
        // run under a host that provides it.
        final NavController navController = (NavController) composerImpl.consume(compositionLocalKey);
        // Each startReplaceableGroup or startReplaceGroup is paired with an end(false) below.
        // Group keys and nesting must stay as they are, or the composer's slots fall out of step
        // between recompositions.
        composerImpl.startReplaceableGroup(1890788296);
        NavArguments owner = this.$owner;
        ViewModelFactory factory = ViewModelProviderKey.factoryOf(owner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // When owner is null, the view model is created with empty creation extras instead of the
        // owner's defaults.
        CreationExtras defaultViewModelCreationExtras = owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtrasDefaults.EMPTY;
        ViewModel viewModel = ArrayViewModelHelpers.createViewModelForClass(RideViewModel.class, owner, factory, defaultViewModelCreationExtras, composerImpl);
        composerImpl.end(false);
        composerImpl.end(false);
        final RideViewModel rideViewModel = (RideViewModel) viewModel;
        // rideState is a Compose state fed by rideInfoFlow. Reading its value here ties this
        // content to new ride responses.
        MutableState rideState = LifecycleFlowHelpers.rememberStateFlow(rideViewModel.rideInfoFlow, composerImpl);
        final TaxiRideResponseSuccess rideInfo = (TaxiRideResponseSuccess) rideState.getValue();
        composerImpl.startReplaceGroup(5004770);
        boolean navChanged = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        EmptyState2 emptyState2 = ComposerDefaults.EMPTY;
        // The NavRouteHandler is rebuilt only when navController changed or the slot is still
        // empty. Otherwise the remembered instance is passed to the screen again.
        if (navChanged || remembered == emptyState2) {
            remembered = new NavRouteHandler(navController, 6);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composerImpl.end(false);
        TaxiRideScreen.render(rideViewModel, rideInfo, null, this.$$changed, function1, composerImpl, 0);
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelFactory homeFactory = ViewModelProviderKey.factoryOf(owner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        CreationExtras defaultViewModelCreationExtras2 = owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtrasDefaults.EMPTY;
        // HomeViewModel is resolved after the screen is rendered, with the same owner, extras rule
        // and group keys as the ride view model.
        ViewModel viewModel2 = ArrayViewModelHelpers.createViewModelForClass(HomeViewModel.class, owner, homeFactory, defaultViewModelCreationExtras2, composerImpl);
        composerImpl.end(false);
        composerImpl.end(false);
        HomeViewModel homeViewModel = (HomeViewModel) viewModel2;
        Unit unit = Unit.INSTANCE;
        composerImpl.startReplaceGroup(5004770);
        boolean homeChanged = composerImpl.changedInstance(homeViewModel);
        Object rememberedEffect = composerImpl.rememberedValue();
        if (homeChanged || rememberedEffect == emptyState2) {
            // The effect object is recreated only when the HomeViewModel instance changes or the
            // slot is empty, the same rule as the handler above.
            rememberedEffect = new TaxiStateContinuation(homeViewModel, null);
            composerImpl.updateRememberedValue(rememberedEffect);
        }
        EffectBlock stateEffect = (EffectBlock) rememberedEffect;
        composerImpl.end(false);
        // The effect is keyed only on Unit, a constant, so later recompositions give it no new
        // key; it sets taxi mode active on the home view model.
        ComposerKt.launchedEffect(composerImpl, stateEffect, unit);
        final TaxiRideResponseSuccess taxiRideResponseSuccess = (TaxiRideResponseSuccess) rideState.getValue();
        composerImpl.startReplaceGroup(-1633490746);
        // The non-short-circuit | runs both checks, so the composer records both the state and the
        // controller on every pass, not just the first that changed.
        boolean stateChanged = composerImpl.changed(rideState) | composerImpl.changedInstance(navController);
        Object rememberedNavigation = composerImpl.rememberedValue();
        if (stateChanged || rememberedNavigation == emptyState2) {
            rememberedNavigation = new RideNavigationContinuation(navController, rideState, null);
            composerImpl.updateRememberedValue(rememberedNavigation);
        }
        EffectBlock navigationEffect = (EffectBlock) rememberedNavigation;
        composerImpl.end(false);
        // The keys are the current ride response, the view model and the controller. A new ride
        // response restarts RideNavigationContinuation, which reads the state again and may
        // navigate.
        ComposerKt.launchedEffectWithKeys(taxiRideResponseSuccess, rideViewModel, navController, navigationEffect, composerImpl);
        return Unit.INSTANCE;
    }
}
