/*
 * Supplies one of three objects on each get call, built from seven injected providers whose roles
 * depend on kind. Kind 0 assembles a Dependencies and kind 1 a Notifier. Any other kind, including
 * the 2 set by the seven-argument constructor, builds a PaymentEventReporter. Every get asks each
 * provider again, so whether instances are shared depends on the providers. Any throwable raised
 * while getting or casting leaves get unchanged.
 */
package app.wiring;

import android.content.Context;
import app.analytics.Notifier;
import app.analytics.ProductUsageRequestFactory;
import app.ride.flow.EventSource;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import config.Config;
import kotlin.coroutines.CoroutineContext;
import data.LocalStore;
import data.NetworkClient;
import events.EventSourceProvider;
import functions.ActionCallback;
import inject.InstanceFactory;
import inject.InstanceProvider;
import java.util.Set;
import logging.Logger;
import lookup.LazyProvider;
import lookup.Resource;
import prefs.Preferences;
import reporting.PaymentEventReporter;
import requests.RequestExecutor;
import session.SessionStore;
import timing.Clock;
import tracking.AnalyticsReporter;
import tracking.ScreenState;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    /**
     * Slot roles differ by kind. For kind 0 the slots hold config, network, session, store,
     * tracker, preferences and dispatcher in that order. For kind 1 they hold the context,
     * callback, work context, set, request factory, clock and logger.
     */
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final InstanceProvider fourthProvider;
    public final InstanceProvider fifthProvider;
    public final InstanceProvider sixthProvider;
    public final InstanceProvider seventhProvider;

    /**
     * Takes kind explicitly. The parameter names follow the kind 0 roles, but kind 1 reuses the
     * same slots for the Notifier inputs. Passing any other kind here needs the sixth and seventh
     * providers to be a LazyProvider and an EventSourceProvider.
     */
    public ProviderFactory(InstanceProvider providerConfig, InstanceProvider providerNetwork, InstanceProvider providerSession, InstanceProvider providerStore, InstanceProvider providerTracker, InstanceProvider providerPreferences, InstanceProvider providerDispatcher, int kind) {
        this.kind = kind;
        this.firstProvider = providerConfig;
        this.secondProvider = providerNetwork;
        this.thirdProvider = providerSession;
        this.fourthProvider = providerStore;
        this.fifthProvider = providerTracker;
        this.sixthProvider = providerPreferences;
        this.seventhProvider = providerDispatcher;
    }

    @Override
    public final Object get() {
        // The try covers all three branches, so an exception from any provider or cast reaches
        // rethrow.
        try {
            switch (this.kind) {
                case 0:
                    // Providers are queried in slot order, first to seventh. Each result is cast
                    // to the type the constructor expects, and a mismatch throws
                    // ClassCastException.
                    Object obj = this.firstProvider.get();
                    Config config = (Config)obj;
                    Object obj2 = this.secondProvider.get();
                    NetworkClient network = (NetworkClient)obj2;
                    Object obj3 = this.thirdProvider.get();
                    SessionStore session = (SessionStore)obj3;
                    Object obj4 = this.fourthProvider.get();
                    LocalStore store = (LocalStore)obj4;
                    Object obj5 = this.fifthProvider.get();
                    AnalyticsReporter tracker = (AnalyticsReporter)obj5;
                    Object obj6 = this.sixthProvider.get();
                    Preferences preferences = (Preferences)obj6;
                    Object obj7 = this.seventhProvider.get();
                    return new Dependencies(config, network, session, store, tracker, preferences, (CoroutineContext)obj7);
                case 1:
                    // Kind 1 also reads slots first to seventh. The seventh result is cast to
                    // Logger inline as the last Notifier argument.
                    Object obj8 = this.firstProvider.get();
                    Context context = (Context)obj8;
                    Object obj9 = this.secondProvider.get();
                    ActionCallback callback = (ActionCallback)obj9;
                    Object obj10 = this.thirdProvider.get();
                    CoroutineContext workContext = (CoroutineContext)obj10;
                    Object obj11 = this.fourthProvider.get();
                    Set set = (Set)obj11;
                    Object obj12 = this.fifthProvider.get();
                    ProductUsageRequestFactory requestFactory = (ProductUsageRequestFactory)obj12;
                    Object obj13 = this.sixthProvider.get();
                    Clock clock = (Clock)obj13;
                    Object obj14 = this.seventhProvider.get();
                    return new Notifier(context, callback, workContext, set, requestFactory, clock, (Logger)obj14);
                default:
                    // This branch queries slots out of numeric order: first, sixth, second,
                    // seventh, third, fourth, fifth. That matches the PaymentEventReporter
                    // parameter order rather than the slot numbering.
                    Object obj15 = this.firstProvider.get();
                    RequestExecutor executor = (RequestExecutor)obj15;
                    // The sixth and seventh slots are cast to LazyProvider and EventSourceProvider
                    // before get. The seven-argument constructor guarantees these types, but the
                    // eight-argument one does not.
                    Object obj16 = ((LazyProvider)this.sixthProvider).get();
                    Resource resource = (Resource)obj16;
                    Object obj17 = this.secondProvider.get();
                    CoroutineContext reporterContext = (CoroutineContext)obj17;
                    Object obj18 = ((EventSourceProvider)this.seventhProvider).get();
                    EventSource eventSource = (EventSource)obj18;
                    Object obj19 = this.thirdProvider.get();
                    ScreenState screenState = (ScreenState)obj19;
                    Object obj20 = this.fourthProvider.get();
                    EventReporter.Mode mode = (EventReporter.Mode)obj20;
                    Object obj21 = this.fifthProvider.get();
                    return new PaymentEventReporter(executor, resource, reporterContext, eventSource, screenState, mode, (Logger)obj21);
            }
        }
        catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles. The call always throws the original throwable itself.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds kind 2, with parameters in the order the default branch reads them. Each parameter is
     * stored in its numbered slot.
     */
    public ProviderFactory(InstanceProvider firstProvider, LazyProvider sixthProvider, InstanceProvider secondProvider, EventSourceProvider seventhProvider, InstanceProvider thirdProvider, InstanceProvider fourthProvider, InstanceProvider fifthProvider) {
        this.kind = 2;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
        this.seventhProvider = seventhProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler sees an unchecked throw while the
        // object keeps its own class, checked exceptions included.
        throw (T) thrown;
    }
}
