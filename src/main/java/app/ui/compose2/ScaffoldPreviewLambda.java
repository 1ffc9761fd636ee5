package app.ui.compose2;

import E0.f1_2;

import Ph.z_2;

import l4.A_2;

import app.home.y4_2;

/**
 * A shared four-argument composable. The scope and entry are cast but never read; only the
 * composer is used.
 */
public final class ScaffoldPreviewLambda implements fi.f_2 {
	public static final ScaffoldPreviewLambda instance = new ScaffoldPreviewLambda();

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		Y.j_2 scope = (Y.j_2) p1;
		l4.k_2 entry = (l4.k_2) p2;
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
		((Number) p4).intValue();
		f1_2 target = Hl.b_2.b;
		E0.q_2 composerImpl = (E0.q_2) composer;
		Object binding = composerImpl.k(target);

		// The value read through Hl.b_2.b must be an l4.A_2; anything else throws
		// ClassCastException here.
		A_2 navController = (A_2) binding;
		y4_2.b(null, navController, composerImpl, 0);
		return z_2.a;
	}
}
