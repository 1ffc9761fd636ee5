package app.compose;

import app.flow.ActionHandler;

import app.navigation.NavigationHost;

import app.payment2.VehicleTypeSelector;

import app.support.SupportState;
import app.support.ZendeskChatConfig;

import E0.f1_2;
import E0.l;
import androidx.compose.runtime.Composer;
import E0.q_2;

import Ph.z_2;

import Y.j_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import fi.f_2;

import kotlin.jvm.functions.Function1;

import l4.A_2;
import l4.k_2;

/**
 * This is a stateless singleton, shared through ContentHolder.content.
 */
public final class AppContentLambda implements f_2 {
    public static final AppContentLambda instance = new AppContentLambda();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        j_2 scope = (j_2) p1;
        k_2 navArguments = (k_2) p2;
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        f1_2 compositionLocalKey = AndroidCompositionLocals_androidKt.b;
        q_2 composerImpl = (q_2) composer;
        Context context = (Context) composerImpl.k(compositionLocalKey);
        A_2 navController = (A_2) composerImpl.k(NavigationHost.LocalNavController);
        // The support option is on when either flag is set.
        boolean isEnabled = SupportState.isEnabled || ZendeskChatConfig.isEnabled;
        composerImpl.Y(-1633490746);
        // The non-short-circuit | runs both checks every time, so neither i() call is skipped.
        boolean changed = composerImpl.i(navController) | composerImpl.i(context);
        Object remembered = composerImpl.M();
        // A new ActionHandler is built only on this condition. Otherwise the stored instance is
        // passed on unchanged.
        if (changed || remembered == l.a) {
            remembered = new ActionHandler(2, navController, context);
            composerImpl.j0(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composerImpl.p(false);
        VehicleTypeSelector.render(isEnabled, function1, null, composerImpl, 0);
        return z_2.a;
    }
}
