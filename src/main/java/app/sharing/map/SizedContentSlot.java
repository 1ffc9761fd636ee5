/*
 * Calls n3_2.b with the stored enabled flag and click callback, plus a padding value taken from
 * F(paddingDp) on the object the composer gives for q1.h0_2.h. The scope and third argument are
 * only cast.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.home.n3_2;

public final class SizedContentSlot implements fi.e_2 {
	public final boolean enabled;
	public final Function1 onClick;
	public final int paddingDp;

	/**
	 * Parameter order (padding, onClick, enabled) is the reverse of the field order.
	 */
	public SizedContentSlot(int padding, Function1 onClick, boolean enabled) {
		this.enabled = enabled;
		this.onClick = onClick;
		this.paddingDp = padding;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		Y.y_2 scope = (Y.y_2) p1;
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
		((Number) p3).intValue();
		E0.q_2 composerImpl = (E0.q_2) composer;
		// convert the padding to the current density
		float padding = ((N1.c_2) composerImpl.k(q1.h0_2.h)).F(this.paddingDp);
		N1.f_2 dpPadding = new N1.f_2(padding);
		n3_2.b(this.enabled, this.onClick, dpPadding, null, composerImpl, 0);
		return Ph.z_2.a;
	}
}
