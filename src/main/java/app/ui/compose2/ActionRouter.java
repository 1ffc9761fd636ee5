/*
 * Packs many unrelated one-argument functions into one class. The kind chosen at construction
 * picks a case in invoke, which casts p1 to that case's expected type. It then returns a result
 * built from p1, a constant, or the shared value held in unit, and a wrong argument type throws
 * ClassCastException. Cases 22 and 23 work together, and any kind outside 0 to 28 reads a system
 * property.
 */
package app.ui.compose2;

import Ef.X_2;
import Ef.Z_2;

import Mf.r_2;

import Ph.z_2;

import Wf.T0_2;
import Wf.h2_2;
import Wf.j1_2;

import Y.N_2;
import Y.P_2;

import Ze.H1_2;

import android.app.Application;
import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage;
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker;

import kotlin.jvm.functions.Function1;

import l4.E_2;

import ui.M0_2;

import x1.t_2;
import x1.v_2;
import x1.w_2;

import app.payment2.G7_2;
import app.payment2.l7_2;

public final class ActionRouter implements Function1 {
	public final int kind;

	public ActionRouter(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p1) {
		Object unit = z_2.a;

		switch (this.kind) {
			case 0: {
				SubscriptionState state = (SubscriptionState) p1;
				// Cases 0 to 6 return whatever SubscriptionState.copy gives for the input state
				// and that case's own fixed booleans and closing int, so editing one case changes
				// only that transition.
				return SubscriptionState.copy(state, false, false, null, false, false, true, 95);
			}

			case 1: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, false, false, null, false, true, false, 111);
			}

			case 2: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, false, false, null, false, false, false, 95);
			}

			case 3: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, false, false, null, false, false, false, 119);
			}

			case 4: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, false, true, null, false, false, false, 125);
			}

			case 5: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, false, false, null, false, false, false, 111);
			}

			case 6: {
				SubscriptionState state = (SubscriptionState) p1;
				return SubscriptionState.copy(state, true, false, null, true, false, false, 116);
			}

			case 7: {
				String ignored = (String) p1;
				return unit;
			}

			case 8: {
				r_2 info = (r_2) p1;
				// instanceof yields false for null, so a null p1 returns false here and in case 21
				// instead of throwing.
				return info instanceof Mf.n_2;
			}

			case 9: {
                t_2.h((w_2) p1, 1);
				return unit;
			}

			case 10: {
				w_2 metadata = (w_2) p1;
				mi.i_2[] properties = t_2.a;
				v_2 updater = x1.r_2.n;
                ((x1.k_2) metadata).p(updater, unit);
				return unit;
			}

			case 11: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return j1_2.a;
			}

			case 12: {
				((Integer) p1).intValue();
				// Returns the same Integer it received; the intValue call only makes a null
				// argument throw NullPointerException.
				return (Integer) p1;
			}

			case 13: {
				Z_2 result = (Z_2) p1;
				X_2 failure;
				// Only an X_2 result with a non-null b contributes a detail; every other case
				// leaves detail null. The pair of result.a() and detail then goes to Qh.l.n and on
				// to Qh.n_2.L with "-".
				if (result instanceof X_2) {
					failure = (X_2) result;
				} else {
					failure = null;
				}

				String detail;
				if (failure != null) {
					H1_2 cause = failure.b;
					if (cause != null) {
						detail = cause.a;
					} else {
						detail = null;
					}
				} else {
					detail = null;
				}

				Object[] elements = new Object[]{result.a(), detail};
				return Qh.n_2.L(Qh.l.n(elements), "-", null, null, null, 62);
			}

			case 14: {
				h2_2 failed = (h2_2) p1;
				return failed.b;
			}

			case 15: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return N_2.a;
			}

			case 16: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return P_2.a;
			}

			case 17: {
				dm.a_2 result = (dm.a_2) p1;
				return result.e;
			}

			case 18: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return l7_2.c(it, 4);
			}

			case 19: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return l7_2.d(it, 5);
			}

			case 20: {
				E_2 builder = (E_2) p1;
				builder.b = true;
				builder.c("taxiChoosePlaceOnMapRoute/{argumentPlaceholder}");
				builder.b(-1);
				builder.e = true;
				builder.f = false;

				return unit;
			}

			case 21: {
				r_2 info = (r_2) p1;
				return info instanceof Mf.p_2;
			}

			case 22: {
				r_2 info = (r_2) p1;
				// The predicate is a fresh ActionRouter(23), so case 22 depends on case 23 keeping
				// its number and its null handling.
				return G7_2.g(info.J(), new ActionRouter(23));
			}

			case 23: {
				T0_2 alertState = (T0_2) p1;
				// A null alert state gives false rather than throwing. The result is true only
				// when the state exists and its c field is true.
				return (alertState != null && alertState.c) ? true : false;
			}

			case 24: {
				M0_2 host = (M0_2) p1;
				return host;
			}

			case 25: {
				AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) p1;
				return P_2.b;
			}

			case 26: {
				be.g_2 error = (be.g_2) p1;
				return error.toString();
			}

			case 27: {
				be.z_2 error = (be.z_2) p1;
				return error.toString();
			}

			case 28: {
				Context context = (Context) p1;
				SendAnalyticsRequestV2Worker.Companion companion = SendAnalyticsRequestV2Worker.Companion;
				// The context's application context must be an Application, otherwise the cast
				// throws ClassCastException.
				Application application = (Application) context.getApplicationContext();
				return new RealAnalyticsRequestV2Storage(application);
			}

			default: {
				String key = (String) p1;
				String property = System.getProperty(key);
				// An unset property becomes the empty string, so callers never receive null. A
				// null key makes System.getProperty throw NullPointerException, and an empty key
				// throws IllegalArgumentException.
				if (property == null) {
					property = "";
				}

				return (Object) property;
			}
		}
	}
}
