/*
 * Builds a new value each time invoke runs, chosen by the kind fixed at construction. The values
 * are observable state holders with false, null, empty-string or empty-list defaults, float
 * holders, a navigation graph, a random UUID string, an HTTP client, map options and single-use
 * provider sequences. Kinds 0 to 2 return Unit after the static reads noted in invoke. Kinds not
 * listed, negative ones included, go to the default branch.
 */
package app.bank;

import app.map.rental.RentViewModel;
import app.payment2.ProviderSequences;
import app.reflect.PropertyRef;
import app.rider.nav.NavGraphFactory;
import app.rider.nav.NavigationDefaults;
import app.sharing.map.SharingViewModel;
import collections.EmptyList;
import com.google.android.gms.maps.GoogleMapOptions;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PaymentAuthWebView;
import fleet.JoinFleetState;
import fleetjoin.JoinFleetViewModel;
import functions.ActionCallback;
import androidx.navigation.NavGraphBuilder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;
import network.StripeHttpClient;
import network.StripeSdkProvider;
import okhttp3.OkHttpClient;
import kotlin.Unit;
import sdk.ThreeDsSdkProvider;
import sequences.SequenceUtils;
import state.ComposerKt;
import state.FloatValueHolder;

public final class LazyInitializer implements ActionCallback {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        // The static field reads below only make sure the owning class is loaded.
        return switch (kind) {
            // Each call creates a fresh holder, so two callbacks of the same kind never share
            // state.
            case 4, 5, 9, 10, 11, 12, 17, 18, 19, 20, 26 -> ComposerKt.stateOf(Boolean.FALSE);
            case 16, 23, 28 -> ComposerKt.stateOf(null);
            case 8 -> ComposerKt.stateOf(Boolean.FALSE);
            case 21 -> ComposerKt.stateOf("");
            // Kind 27 starts its holder at 0, while kind 22 below starts at -1.
            case 27 -> new FloatValueHolder(0);
            case 22 -> {
                PropertyRef[] properties = RentViewModel.properties;
                yield new FloatValueHolder(-1);
            }
            case 15 -> {
                PropertyRef[] properties = JoinFleetViewModel.properties;
                yield ComposerKt.stateOf(new JoinFleetState(null, 3));
            }
            case 13 -> {
                NavGraphBuilder graphBuilder = NavigationDefaults.graphBuilder;
                yield NavGraphFactory.create();
            }
            case 0 -> {
                int value = CvcEditText.q;
                yield unit;
            }
            case 1 -> {
                PropertyRef[] properties = ExpiryDateEditText.t;
                yield unit;
            }
            case 2 -> {
                int value = PaymentAuthWebView.b;
                yield unit;
            }
            // Kinds 3 and 7 return a different random UUID string on each call.
            case 3, 7 -> UUID.randomUUID().toString();
            case 6 -> {
                final OkHttpClient okHttpClient = new OkHttpClient();
                yield new StripeHttpClient(okHttpClient);
            }
            case 14 -> new GoogleMapOptions();
            case 24 -> {
                Iterator it;
                try {
                    // The provider list always holds exactly one instance. Any failure while
                    // building it is rethrown as ServiceConfigurationError, the error type
                    // ServiceLoader uses.
                    it = Arrays.asList(new StripeSdkProvider[]{new StripeSdkProvider()}).iterator();
                }
                catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // constrainOnce lets the returned sequence be iterated only once, which fits the
                // one-shot iterator behind it.
                yield ProviderSequences.create(SequenceUtils.constrainOnce(SequenceUtils.fromIterator(it)));
            }
            case 25 -> {
                Iterator it;
                try {
                    it = Arrays.asList(new ThreeDsSdkProvider[]{new ThreeDsSdkProvider()}).iterator();
                }
                catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                yield ProviderSequences.create(SequenceUtils.constrainOnce(SequenceUtils.fromIterator(it)));
            }
            default -> {
                PropertyRef[] properties = SharingViewModel.properties;
                yield ComposerKt.stateOf(EmptyList.INSTANCE);
            }
        };
    }
}
