/*
 * Wraps one gm.b_2 value in a one-argument callable whose every path ends by returning that stored
 * source unchanged.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

public final class ReturnFieldLambda extends Wh.i_2 implements Function1 {
	public final gm.b_2 source;

	public ReturnFieldLambda(gm.b_2 source, Uh.d_2 completion) {
		super(1, completion);
		this.source = source;
	}

	@Override
	public final Uh.d_2 create(Uh.d_2 completion) {
		return new ReturnFieldLambda(source, completion);
	}

	@Override
	public final Object invoke(Object obj) {
		Uh.d_2 continuation = (Uh.d_2) obj;
		Ph.z_2 unit = Ph.z_2.a;
		// create builds a copy around the same source, so returning lambda.source gives the very
		// object this instance holds.
		ReturnFieldLambda lambda = (ReturnFieldLambda) create(continuation);

		z8.Z_2.c(unit);
		return lambda.source;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		z8.Z_2.c(object);
		return source;
	}
}
