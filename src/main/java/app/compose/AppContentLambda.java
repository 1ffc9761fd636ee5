/*
 * Renders the vehicle type selector for a navigation destination. Each call reads the Android
 * Context and the NavHostController from composition locals, combines two static support flags
 * into one enabled value, and passes VehicleTypeSelector.render that value plus an ActionHandler
 * of case 2 built from the controller and context. ContentHolder wraps the single shared instance
 * as its composable content.
 */
package app.compose;

import app.flow.ActionHandler;

import app.navigation.NavigationHost;

import app.payment2.VehicleTypeSelector;

import app.support.SupportState;
import app.support.ZendeskChatConfig;

import E0.l;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import Ph.z_2;

import androidx.compose.animation.AnimatedContentScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import fi.f_2;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class AppContentLambda implements f_2 {
    public static final AppContentLambda instance = new AppContentLambda();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry navArguments = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        ProvidableCompositionLocal<Context> compositionLocalKey = AndroidCompositionLocals_androidKt.getLocalContext();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(compositionLocalKey);
        NavHostController navController = (NavHostController) composerImpl.consume(NavigationHost.LocalNavController);
        // Read on every composition rather than remembered, so the value passed reflects the flags
        // at the time of that pass.
        boolean isEnabled = SupportState.isEnabled || ZendeskChatConfig.isEnabled;
        composerImpl.startReplaceGroup(-1633490746);
        // Uses | rather than || so both changed calls always run and the composer's reads stay in
        // the same order each pass; the handler is rebuilt when the controller or context differs
        // from the previous composition or the stored value is l.a.
        boolean changed = composerImpl.changed(navController) | composerImpl.changed(context);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == l.a) {
            remembered = new ActionHandler(2, navController, context);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composerImpl.endReplaceGroup();
        VehicleTypeSelector.render(isEnabled, function1, null, composerImpl, 0);
        return z_2.a;
    }
}
