/*
 * Handles a Throwable by setting the owner's isValid flow to false. invoke makes a fresh copy
 * bound to the continuation and runs its body at once, without inspecting the error.
 */
package app.ui.compose2;

import Ph.z_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import z8.Z_2;

public final class ErrorFlagCoroutine extends Wh.i_2 implements fi.d_2 {
	public final SubscriptionViewModel owner;

	public ErrorFlagCoroutine(SubscriptionViewModel owner, Uh.d_2 completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final Uh.d_2 create(Object value, Uh.d_2 completion) {
		return new ErrorFlagCoroutine(owner, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Throwable error = (Throwable) p1;
		Uh.d_2 continuation = (Uh.d_2) p2;

		ErrorFlagCoroutine coroutine = (ErrorFlagCoroutine) create(error, continuation);
		z_2 unit = z_2.a;
		coroutine.invokeSuspend(unit);

		// Returns Boolean.FALSE in every case, the same value just stored in isValid.
		return Boolean.FALSE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Z_2.c(result);
		MutableStateFlow isValid = owner.isValid;
		Boolean value = Boolean.FALSE;
		isValid.setValue(value);
		return value;
	}
}
