/*
 * Sets the owner's isValid flow to true. invoke builds a copy tied to the given continuation, runs
 * its body straight away with Ph.z_2.a, and returns that same value.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function1;

import Ph.z_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import z8.Z_2;

public final class FlagSetterCoroutine extends Wh.i_2 implements Function1 {
	public final SubscriptionViewModel owner;

	public FlagSetterCoroutine(SubscriptionViewModel owner, Uh.d_2 completion) {
		super(1, completion);
		this.owner = owner;
	}

	@Override
	public final Uh.d_2 create(Uh.d_2 completion) {
		return new FlagSetterCoroutine(owner, completion);
	}

	@Override
	public final Object invoke(Object obj) {
		Uh.d_2 continuation = (Uh.d_2) obj;
		FlagSetterCoroutine coroutine = (FlagSetterCoroutine) create(continuation);

		z_2 unit = z_2.a;

		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		// The incoming value goes to z8.Z_2.c before isValid is touched.
		Z_2.c(object);
		MutableStateFlow isValid = owner.isValid;
		isValid.setValue(Boolean.TRUE);
		return z_2.a;
	}
}
