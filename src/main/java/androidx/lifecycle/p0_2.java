/*
 * Bundles several small behaviors behind one class whose int tag, fixed at construction, matters
 * only to a(), which switches on it to read one configuration flag. c() lazily creates one
 * process-wide SessionManager, b() builds a PaymentIntentHolder, e() wraps a ServiceDependency
 * looked up in a StateStore, and f() reads a package's signatures. The stream-output members do
 * nothing or return a fresh no-op track, and d() hands out a new empty list per call.
 */
package androidx.lifecycle;

import payments.PaymentIntentHolder;
import payments.PaymentIntentParams;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import broadcast.LocalBroadcaster;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W3;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;

import components.ComponentCreator;

import core.NoOpStreamTrack;
import core.StreamIndex;
import core.StreamOutput;
import core.StreamTrack;

import factory.InstanceFactory;

import app.multi.ConfigKeys;
import flags.FlagSource;

import java.util.ArrayList;
import java.util.List;

import sdk.SdkContext;
import sdk.SessionCache;
import sdk.SessionManager;

import services.ServiceDependency;
import services.ServiceHandle;

import store.StateStore;

import supply.ValueProvider;

public class p0_2 implements StreamOutput, InstanceFactory, FlagSource, ValueProvider, ComponentCreator {
    /**
     * Selects the branch in a(); tags 7 through 19 each read their own flag, and any other value,
     * such as the 0 used by q0_2.c, falls to the default branch.
     */
    public final int a;

    public p0_2(int i) {
        a = i;
    }

    /**
     * Static and independent of the tag; only params and value vary, every other constructor slot
     * is null, and the trailing int is passed as given.
     */
    public static PaymentIntentHolder b(PaymentIntentParams params, String value) {
        PaymentIntentHolder holder = new PaymentIntentHolder(params, null, value, null, null, null, null, null, 8366);
        return holder;
    }

    @Override
    public Object a() {
        // Each branch first touches a holder object, by get() or a field chain, and then reads its
        // flag with b(), casting to the expected type before the result is boxed back into Object.
        switch (this.a) {
            case 7:
                {
                    List keys = ConfigKeys.keys;
                    q4_2 flagValues = (q4_2) p4_2.b.a.a;
                    return (Boolean) r4_2.a.b();
                }
            case 8:
                {
                    List keys = ConfigKeys.keys;
                    g4_2.b.get();
                    return (Boolean) i4_2.h.b();
                }
            case 9:
                {
                    List keys = ConfigKeys.keys;
                    O3_2.b.get();
                    return (Boolean) Q3_2.a.b();
                }
            case 10:
                {
                    List keys = ConfigKeys.keys;
                    V3_2 flagValues = (V3_2) U3_2.b.a.a;
                    return (Boolean) W3.a.b();
                }
            case 11:
                {
                    D3_2 flagValues = (D3_2) C3_2.b.a.a;
                    return (Boolean) E3_2.a.b();
                }
            case 12:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    return (String) a3_2.J.b();
                }
            case 13:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    // Narrows the stored Long to int by keeping its low 32 bits, so a value of
                    // 4294967297 comes back as 1; cases 17 and 19 do the same.
                    return (int) ((Long) a3_2.M.b()).longValue();
                }
            case 14:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    // Unlike the int cases, this one and case 15 return the Long unchanged.
                    return (Long) a3_2.e0.b();
                }
            case 15:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    return (Long) a3_2.q0.b();
                }
            case 16:
                {
                    List keys = ConfigKeys.keys;
                    L3_2.b.get();
                    return (Boolean) N3_2.a.b();
                }
            case 17:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.s.b()).longValue();
                }
            case 18:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    return (String) a3_2.Z.b();
                }
            case 19:
                {
                    List keys = ConfigKeys.keys;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.g0.b()).longValue();
                }
            default:
                {
                    List keys = ConfigKeys.keys;
                    f3_2 flagValues = (f3_2) e3_2.b.a.a;
                    return (Boolean) g3_2.b.b();
                }
        }
    }

    /**
     * Creates the shared SessionManager on first use. The lock is the p0_2 class, so the null
     * check is serialized across all p0_2 instances.
     */
    public synchronized SessionManager c() {
        synchronized (p0_2.class) {
            // Only the first caller across all instances builds the manager, wiring it to the
            // broadcaster for the SDK context and a new SessionCache; later calls go straight to
            // the read below.
            if (SessionManager.instance == null) {
                LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(SdkContext.getContext());
                SessionManager.instance = new SessionManager(broadcaster, new SessionCache());
            }
        }
        // Read after the lock is released and returns whichever instance was published, so
        // repeated calls yield the same object.
        SessionManager instance = SessionManager.instance;
        return instance;
    }

    @Override
    public Object d() {
        // A fresh list per call, so callers never see each other's additions.
        return new ArrayList<>();
    }

    @Override
    public Object e(StateStore container) {
        // Resolves the dependency from the given container at call time; the handle holds whatever
        // lookup returned.
        return new ServiceHandle(container.lookup(ServiceDependency.class));
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    public Signature[] f(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 asks the package manager for the signing signatures
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void k() {}

    @Override
    public StreamTrack q(int id, int type) {
        return new NoOpStreamTrack();
    }

    @Override
    public void s(StreamIndex index) {}
}
