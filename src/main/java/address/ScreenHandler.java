package address;

import Qh.I_2;
import Qh.w_2;

import Y.N_2;
import Y.P_2;

import android.app.Application;
import android.webkit.WebView;

import androidx.lifecycle.E0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.v0_2;

import app.di.ModeHolder;

import com.stripe.android.link.LinkActivity;

import app.address.CombinedFlow;
import app.address.ListMapper;

import common.Checks;
import common.ValueWrapper;

import countries.FlagItem;

import app.otp.ErrorElement;
import app.otp.FormElement;

import injection.LinkComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import link.ArgsProvider;
import link.LinkConfiguration;
import link.LinkSettings;
import link.LinkViewModel;
import link.MissingArgsException;
import link.NativeLinkArgs;

import mapping.MappedFlow;

import messages.ChatMessage;

import store.LocalStore;

import support.StateFlows;
import support.TextConverter;
import support.Transitions;

import x1.s_2;
import x1.t_2;
import x1.u_2;
import x1.v_2;

// Bundles many small single-argument callbacks, selected by index
public final class ScreenHandler
implements Function1 {
    public final int index;

    public ScreenHandler(int n) {
        this.index = n;
    }

    /**
     * Each index is a separate callback, and the argument's type depends on the index. A wrong
     * type throws ClassCastException. Indexes not listed, including negatives, reach the default
     * case.
     */
    @Override
    public final Object invoke(Object object) {
        w_2 emptyList = w_2.a;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return ValueWrapper.wrap(TextConverter.convert((String) object));
            case 1:
                ((Hi.h_2) object).c = true;
                return unit;
            case 2: {
                x1.w_2 receiver = (x1.w_2) object;
                mi.i_2[] properties = u_2.a;
                v_2 key = s_2.a;
                mi.i_2 property = u_2.a[0];
                key.a(receiver, Boolean.TRUE);
                return unit;
            }
            case 3: {
                Y.l scope = (Y.l) object;
                // If the route from c() is the phone confirmation, country, web view or
                // alternative registration route, this slides out with 4. The scan ID route gets
                // P_2.b, and any other route gets null.
                l4.w_2 destination = ((l4.k_2) ((Y.r_2) scope).c()).b;
                return !Checks.areEqual(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                        && !Checks.areEqual(destination, "chooseCountryRoute") && !Checks.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        && !Checks.areEqual(destination, "alternativeRegistration/{argumentPlaceholder}")
                        ? Checks.areEqual(destination, "scanIdRoute") ? P_2.b : null : Transitions.slideOut(scope, 4);
            }
            case 4: {
                Y.l scope = (Y.l) object;
                // Same route rules as case 3, but the route comes from a(), with slideIn using 5
                // and N_2.a for scan ID.
                l4.w_2 destination = ((l4.k_2) ((Y.r_2) scope).a()).b;
                return !Checks.areEqual(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                        && !Checks.areEqual(destination, "chooseCountryRoute") && !Checks.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        && !Checks.areEqual(destination, "alternativeRegistration/{argumentPlaceholder}")
                        ? Checks.areEqual(destination, "scanIdRoute") ? N_2.a : null : Transitions.slideIn(scope, 5);
            }
            case 5: {
                x1.w_2 receiver = (x1.w_2) object;
                // Cases 5, 6 and 7 differ only in the value set under x1.r_2.p: e, d and c.
                R0.f_2 value = R0.p_2.e;
                mi.i_2[] properties = t_2.a;
                v_2 key = x1.r_2.p;
                mi.i_2 property = t_2.a[7];
                key.a(receiver, value);
                return unit;
            }
            case 6: {
                x1.w_2 receiver = (x1.w_2) object;
                R0.f_2 value = R0.p_2.d;
                mi.i_2[] properties = t_2.a;
                v_2 key = x1.r_2.p;
                mi.i_2 property = t_2.a[7];
                key.a(receiver, value);
                return unit;
            }
            case 7: {
                x1.w_2 receiver = (x1.w_2) object;
                R0.f_2 value = R0.p_2.c;
                mi.i_2[] properties = t_2.a;
                v_2 key = x1.r_2.p;
                mi.i_2 property = t_2.a[7];
                key.a(receiver, value);
                return unit;
            }
            case 8:
                t_2.g("Continue registration", (x1.w_2) object);
                return unit;
            case 9:
                ((WebView) object).destroy();
                return unit;
            case 10: {
                Z0.e_2 scope = (Z0.e_2) object;
                return unit;
            }
            case 11:
                return Transitions.slideIn((Y.l) object, 4);
            case 12: {
                Y.l scope = (Y.l) object;
                l4.w_2 destination = ((l4.k_2) ((Y.r_2) scope).c()).b;
                // Narrower than case 3: only the country and web view routes slide out.
                return !Checks.areEqual(destination, "chooseCountryRoute") && !Checks.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        ? Checks.areEqual(destination, "scanIdRoute") ? P_2.b : null : Transitions.slideOut(scope, 4);
            }
            case 13: {
                Y.l scope = (Y.l) object;
                l4.w_2 destination = ((l4.k_2) ((Y.r_2) scope).a()).b;
                return !Checks.areEqual(destination, "chooseCountryRoute") && !Checks.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        ? Checks.areEqual(destination, "scanIdRoute") ? N_2.a : null : Transitions.slideIn(scope, 5);
            }
            case 14:
                return Transitions.slideOut((Y.l) object, 5);
            case 15:
                t_2.g("Continue registration", (x1.w_2) object);
                return unit;
            case 16:
                return ((J4.c_2) object).x0();
            case 17: {
                J4.c_2 statement = (J4.c_2) object;
                Rh.i_2 values = new Rh.i_2();
                // Reads column 0 of each row as an int until x0 returns false, so no rows gives an
                // empty collection.
                while (statement.x0()) {
                    values.add((int) statement.C(0));
                }
                return I_2.a(values);
            }
            case 18: {
                Z2.c_2 extras = (Z2.c_2) object;
                // NativeLinkArgs must be in the saved state under "native_link_args". Otherwise
                // MissingArgsException is thrown before any component is built.
                q0_2 savedStateHandle = v0_2.c(extras);
                Application application = (Application) extras.a(E0_2.e);
                int m = LinkActivity.m;
                NativeLinkArgs args = (NativeLinkArgs) savedStateHandle.a("native_link_args");
                if (args == null) {
                    throw new MissingArgsException("NativeLinkArgs not found");
                }
                LinkConfiguration configuration = args.configuration;
                ArgsProvider firstProvider = new ArgsProvider(args, 0);
                ArgsProvider secondProvider = new ArgsProvider(args, 1);
                String identifier = args.identifier;
                Boolean enabled = args.enabled;
                LinkSettings settings = args.settings;
                return (LinkViewModel) new LinkComponent(configuration, firstProvider, secondProvider, identifier, application, savedStateHandle, application, enabled, settings, args.extras).viewModelProvider.get();
            }
            case 19: {
                ModeHolder holder = (ModeHolder) object;
                ui.w0_2 flow;
                // A null holder, store or rentActionFlow falls back to a new state flow holding
                // null.
                if (holder != null) {
                    LocalStore store = holder.getStore();
                    if (store != null) {
                        flow = store.rentActionFlow;
                        if (flow != null) {
                            return flow;
                        }
                    }
                }
                flow = StateFlows.stateOf(null);
                return flow;
            }
            case 20: {
                ChatMessage message = (ChatMessage) object;
                // A null message yields null, not an exception.
                return message != null ? message.content : null;
            }
            case 21: {
                HttpsURLConnection connection = (HttpsURLConnection) object;
                return unit;
            }
            case 22: {
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(Qh.p_2.p(iterable, 10));
                // Each element's field id is used as a flow to combine.
                for (FormElement element : (Iterable<FormElement>) iterable) {
                    list.add(element.getField().getId());
                }
                ui.i_2 flow;
                // An empty list is not combined; a single constant flow replaces the combined one
                // before mapping.
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf((ErrorElement) Qh.n_2.G(Qh.n_2.C(emptyList)));
                } else {
                    ui.i_2[] flows = (ui.i_2[]) ((Collection) Qh.n_2.f0(list)).toArray(new ui.i_2[0]);
                    flow = new CombinedFlow(flows, 8);
                }
                ListMapper mapper = new ListMapper(list, 5);
                return new MappedFlow(flow, mapper);
            }
            case 23: {
                // Cases 23 and 24 collect the same labels and differ only in the combine and
                // mapper indexes. Case 25 uses error labels instead.
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(Qh.p_2.p(iterable, 10));
                for (FormElement element : (Iterable<FormElement>) iterable) {
                    list.add(element.getLabel());
                }
                ui.i_2 flow;
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(Qh.p_2.q((Iterable) Qh.n_2.f0(emptyList)));
                } else {
                    ui.i_2[] flows = (ui.i_2[]) ((Collection) Qh.n_2.f0(list)).toArray(new ui.i_2[0]);
                    flow = new CombinedFlow(flows, 9);
                }
                ListMapper mapper = new ListMapper(list, 6);
                return new MappedFlow(flow, mapper);
            }
            case 24: {
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(Qh.p_2.p(iterable, 10));
                for (FormElement element : (Iterable<FormElement>) iterable) {
                    list.add(element.getLabel());
                }
                ui.i_2 flow;
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(Qh.p_2.q((Iterable) Qh.n_2.f0(emptyList)));
                } else {
                    ui.i_2[] flows = (ui.i_2[]) ((Collection) Qh.n_2.f0(list)).toArray(new ui.i_2[0]);
                    flow = new CombinedFlow(flows, 10);
                }
                ListMapper mapper = new ListMapper(list, 7);
                return new MappedFlow(flow, mapper);
            }
            case 25: {
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(Qh.p_2.p(iterable, 10));
                for (FormElement element : (Iterable<FormElement>) iterable) {
                    list.add(element.getErrorLabel());
                }
                ui.i_2 flow;
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(Qh.p_2.q((Iterable) Qh.n_2.f0(emptyList)));
                } else {
                    ui.i_2[] flows = (ui.i_2[]) ((Collection) Qh.n_2.f0(list)).toArray(new ui.i_2[0]);
                    flow = new CombinedFlow(flows, 11);
                }
                ListMapper mapper = new ListMapper(list, 8);
                return new MappedFlow(flow, mapper);
            }
            case 26:
                return ValueWrapper.wrap((String) object);
            case 27:
                return ((FlagItem) object).name;
            case 28: {
                FlagItem item = (FlagItem) object;
                String code = item.country.code;
                String flag;
                // A code that is not exactly two characters gets a fixed fallback symbol instead
                // of a flag.
                if (code.length() != 2) {
                    flag = "\ud83c\udf10";
                } else {
                    // Shift each letter of the two-letter code into the regional indicator range
                    int first = Character.codePointAt(code, 0) - -127397;
                    int second = Character.codePointAt(code, 1) - -127397;
                    char[] firstChars = Character.toChars(first);
                    char[] secondChars = Character.toChars(second);
                    int firstLength = firstChars.length;
                    int secondLength = secondChars.length;
                    // Each shifted code point is outside the 16-bit range and needs two chars, so
                    // the buffer is sized from both actual lengths.
                    char[] combined = Arrays.copyOf(firstChars, firstLength + secondLength);
                    System.arraycopy(secondChars, 0, combined, firstLength, secondLength);
                    flag = new String(combined);
                }
                // The result is the flag, a space, then the item's name.
                return O.w_2.l(flag, " ").append(item.name).toString();
            }
            default:
                ((V0.m_2) object).d(false);
                return unit;
        }
    }
}
