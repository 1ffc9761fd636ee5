/*
 * Supplies default or initial values through a no-argument factory whose kind, fixed at
 * construction, selects a case in invoke. Some cases build fresh values on every call: a random
 * UUID string, the current time, state holders or a new map. Others return constants. Cases 1, 13
 * and 19 throw IllegalStateException with a not-provided message, and cases 22 upward return
 * values from Intercom SDK static accessors.
 */
package app.ui.compose2;


import Ph.z_2;

import Qh.E_2;

import Wf.b1_2;
import Wf.j1_2;
import Wf.o1_2;
import Wf.q1_2;

import Y.B_2;

import ak.P_2;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class DefaultValueProvider implements fi.a_2 {
	public final int kind;

	public DefaultValueProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				mi.i_2[] properties = SubscriptionViewModel.delegatedProperties;
				// Cases 0, 12 and 17 start their state at -1. Each call creates a new holder, so
				// state is not shared between calls.
				return androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(-1L);
			}

			case 1: {
				throw new IllegalStateException("No AppColorPalette provided".toString());
			}

			case 2: {
				Calendar calendar = Calendar.getInstance();
				// Cases 2 and 15 both give the current time in epoch milliseconds, boxed as a
				// Long; every call reads the clock again.
				return calendar.getTimeInMillis();
			}

			case 3: {
				// index the entries by their type key
				Iterable entries = (Iterable) We.o_2.a;
				int expected = E_2.b(Qh.p_2.p(entries, 10));
				// Capacity never drops below 16: an expected value of 5 gives 16, while 40 stays
				// 40.
				int capacity = expected < 16 ? 16 : expected;
                Map destination = new LinkedHashMap<>(capacity);

				for (Object element : entries) {
					Object key = ((We.m_2) element).getType().a;
                    // Elements sharing a type key replace the earlier value but keep that key's
                    // first position, because LinkedHashMap orders by first insertion of each key.
                    destination.put(key, element);
				}

				return destination;
			}

			case 4: {
				UUID uuid = UUID.randomUUID();
				return uuid.toString();
			}

			case 5: {
				return E0.c_2.z(Boolean.FALSE);
			}

			case 6: {
				return E0.c_2.z("");
			}

			case 7: {
				B_2 value = j1_2.a;
				return z_2.a;
			}

			case 8: {
				int adjustedColors = 0x1f;
				// 0x1f has bits 1, 2, 4 and 8 set, so each of the four tests is true and all five
				// constructor arguments are X0.q_2.m.
				long first = (adjustedColors & 1) != 0 ? X0.q_2.m : 0L;
				long second = (adjustedColors & 2) != 0 ? X0.q_2.m : 0L;
				long third = (adjustedColors & 4) != 0 ? X0.q_2.m : 0L;
				long fourth = (adjustedColors & 8) != 0 ? X0.q_2.m : 0L;

				return new b1_2(first, second, third, fourth, X0.q_2.m);
			}

			case 9: {
				return new o1_2(Float.NaN, Float.NaN);
			}

			case 10: {
				return new q1_2(null, N1.o_2.c);
			}

			case 11: {
				return E0.c_2.z(Boolean.FALSE);
			}

			case 12: {
				return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
			}

			case 13: {
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
			}

			case 14: {
				E0.B_2 local = a3.a_2.a;
				return null;
			}

			case 15: {
				return System.currentTimeMillis();
			}

			case 16: {
				return E0.c_2.z(Boolean.FALSE);
			}

			case 17: {
				return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
			}

			case 18: {
				mi.i_2[] properties = P_2.m1;
				return E0.c_2.z("");
			}

			case 19: {
				throw new IllegalStateException("No AtomColorPalette provided".toString());
			}

			case 20: {
				return E0.c_2.z(Boolean.FALSE);
			}

			case 21: {
				// Returns the message text instead of throwing it; what to do with it is left to
				// the caller.
				return "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?";
			}

			case 22: {
				return AppIdentityInjector.j();
			}

			case 23: {
				return FallbackPollingUseCase.a();
			}

			case 24: {
				return SendMediaUseCase.a();
			}

			case 25: {
				return TrackLastReceivedPartsUseCase.a();
			}

			case 26: {
				return TicketDetailDestinationKt.b();
			}

			case 27: {
				return PostActivityV2.t();
			}

			case 28: {
				return ErrorComponentKt.d();
			}

			default: {
				return SurveyComponentKt.d();
			}
		}
	}
}
