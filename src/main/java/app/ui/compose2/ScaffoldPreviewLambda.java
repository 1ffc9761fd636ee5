/*
 * Calls SubscriptionUiHelpers.SubscriptionScreen for a navigation destination. It reads the
 * navigation controller from the Hl.b_2.b composition local and passes it on with a null first
 * argument. The scope, back-stack entry and fourth argument are only cast, and the composer must
 * be a ComposerImpl or the cast throws.
 */
package app.ui.compose2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import Ph.z_2;

import app.home.SubscriptionUiHelpers;

public final class ScaffoldPreviewLambda implements fi.f_2 {
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final ScaffoldPreviewLambda instance = new ScaffoldPreviewLambda();

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		AnimatedContentScope scope = (AnimatedContentScope) p1;
		NavBackStackEntry entry = (NavBackStackEntry) p2;
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
		((Number) p4).intValue();
		ProvidableCompositionLocal<NavController> target = Hl.b_2.b;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		Object binding = composerImpl.consume(target);

		// The value read through Hl.b_2.b must be a NavHostController; anything else throws
		// ClassCastException here.
		NavHostController navController = (NavHostController) binding;
		SubscriptionUiHelpers.SubscriptionScreen(null, navController, composerImpl, 0);
		return z_2.a;
	}
}
