/*
 * Turns a stored case number into one event for the onEvent callback. invoke picks the event by
 * actionIndex and passes it on. It ignores what the callback returns and gives back Ph.z_2.a. Both
 * values are final and set once in the constructor, so an instance repeats the same case on every
 * call.
 */
package app.sharing.map;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements fi.a_2 {
	public final int actionIndex;
	public final Function1 onEvent;

	/**
	 * There is no null check: a null onEvent only fails, with NullPointerException, when invoke
	 * runs.
	 */
	public ActionDispatcher(Function1 onEvent, int actionIndex) {
		this.actionIndex = actionIndex;
		this.onEvent = onEvent;
	}

	@Override
	public final Object invoke() {
		switch (this.actionIndex) {
			case 0: {
				// Cases 0, 2 and 11 build a new event object on each call. Every other case passes
				// an object read from a static field, so repeated calls hand over the same
				// reference.
				OpenTutorial event = new OpenTutorial();
				onEvent.invoke(event);
				return Ph.z_2.a;
			}

			case 1: {
				PaymentSelection.GooglePay selection = PaymentSelection.GooglePay.INSTANCE;
				onEvent.invoke(selection);
				return Ph.z_2.a;
			}

			case 2: {
				PaymentSelection.Link selection = new PaymentSelection.Link(false, null, null, 7, null);
				onEvent.invoke(selection);
				return Ph.z_2.a;
			}

			case 3: {
				// Several indices deliver the same object: 3 and 4, 7 and 8, 9 and 10, 12 and 15,
				// 19 and 22, 20 and 21, 23 and 24.
				onEvent.invoke(Yj.a_2.a);
				return Ph.z_2.a;
			}

			case 4: {
				onEvent.invoke(Yj.a_2.a);
				return Ph.z_2.a;
			}

			case 5: {
				onEvent.invoke(bk.a_2.a);
				return Ph.z_2.a;
			}

			case 6: {
				onEvent.invoke(bl.c_2.a);
				return Ph.z_2.a;
			}

			case 7: {
				onEvent.invoke(dl.a_2.a);
				return Ph.z_2.a;
			}

			case 8: {
				onEvent.invoke(dl.a_2.a);
				return Ph.z_2.a;
			}

			case 9: {
				onEvent.invoke(fl.b_2.a);
				return Ph.z_2.a;
			}

			case 10: {
				onEvent.invoke(fl.b_2.a);
				return Ph.z_2.a;
			}

			case 11: {
				F1.z_2 event = new F1.z_2(7, 0L, null);
				onEvent.invoke(event);
				return Ph.z_2.a;
			}

			case 12: {
				onEvent.invoke(fe.w_2.a);
				return Ph.z_2.a;
			}

			case 13: {
				onEvent.invoke(fe.q_2.a);
				return Ph.z_2.a;
			}

			case 14: {
				onEvent.invoke(fe.n_2.a);
				return Ph.z_2.a;
			}

			case 15: {
				onEvent.invoke(fe.w_2.a);
				return Ph.z_2.a;
			}

			case 16: {
				onEvent.invoke(fe.j_2.a);
				return Ph.z_2.a;
			}

			case 17: {
				onEvent.invoke(fe.r_2.a);
				return Ph.z_2.a;
			}

			case 18: {
				onEvent.invoke(fe.l.a);
				return Ph.z_2.a;
			}

			case 19: {
				onEvent.invoke(jk.f_2.a);
				return Ph.z_2.a;
			}

			case 20: {
				onEvent.invoke(jk.e_2.a);
				return Ph.z_2.a;
			}

			case 21: {
				onEvent.invoke(jk.e_2.a);
				return Ph.z_2.a;
			}

			case 22: {
				onEvent.invoke(jk.f_2.a);
				return Ph.z_2.a;
			}

			case 23: {
				onEvent.invoke(jl.u_2.a);
				return Ph.z_2.a;
			}

			case 24: {
				onEvent.invoke(jl.u_2.a);
				return Ph.z_2.a;
			}

			case 25: {
				onEvent.invoke(mk.f_2.a);
				return Ph.z_2.a;
			}

			case 26: {
				onEvent.invoke(mk.e_2.a);
				return Ph.z_2.a;
			}

			case 27: {
				onEvent.invoke(mk.i_2.a);
				return Ph.z_2.a;
			}

			case 28: {
				onEvent.invoke(mk.h_2.a);
				return Ph.z_2.a;
			}

			// Reached for index 29 and for any value outside 0 to 28, negatives included, so an
			// unknown index still sends mk.j_2.a rather than failing.
			default: {
				onEvent.invoke(mk.j_2.a);
				return Ph.z_2.a;
			}
		}
	}
}
