/*
 * For each Uk.h_2 value it receives, calls c() on the owner's refresher by running a fresh copy's
 * body at once. The value itself is never read, and both invoke and invokeSuspend return
 * Boolean.TRUE.
 */
package app.ui.compose2;

import Ph.z_2;

import z8.Z_2;

public final class RefreshCoroutine extends Wh.i_2 implements fi.d_2 {
	public final SubscriptionViewModel owner;

	public RefreshCoroutine(SubscriptionViewModel owner, Uh.d_2 completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final Uh.d_2 create(Object value, Uh.d_2 completion) {
		return new RefreshCoroutine(owner, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Uk.h_2 value = (Uk.h_2) p1;
		Uh.d_2 continuation = (Uh.d_2) p2;

		RefreshCoroutine coroutine = (RefreshCoroutine) create(value, continuation);
		z_2 unit = z_2.a;
		coroutine.invokeSuspend(unit);

		return Boolean.TRUE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Z_2.c(result);
		owner.refresher.c();
		return Boolean.TRUE;
	}
}
