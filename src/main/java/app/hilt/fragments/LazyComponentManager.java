/*
 * Lazily builds and caches one dependency component per owner, with the kind chosen by which
 * constructor ran. A ComponentOwner yields a view-model component built from its application
 * component, and a Fragment yields a fragment component built from its host's entry point.
 * generatedComponent dispatches on index, and both paths use double-checked locking on the
 * volatile component field with a per-instance lock, so concurrent first calls build at most one
 * component. The fragment path needs the fragment to be attached to a host that itself implements
 * ComponentManager.
 */
package app.hilt.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import app.componentowners.ComponentOwner;
import app.di2.ApplicationComponentImpl;
import app.di2.FeatureFlagProvider;
import app.di2.FragmentComponentImpl;
import app.di2.ViewModelComponentImpl;
import app.dimodules.DefaultModule;
import app.hiltcore.ComponentManager;
import app.hiltcore.ComponentMarker;
import app.hiltmodules.ContextModule;
import app.home.EntryPointAccessor;

public final class LazyComponentManager implements ComponentManager {
    /**
     * 0 when owner is a ComponentOwner and 1 when it is a Fragment; generatedComponent branches on
     * it and casts owner to match.
     */
    public final int index;
    public final Object lock;
    public final Object owner;
    /**
     * Volatile so the unlocked first null check sees a fully built component published by another
     * thread.
     */
    public volatile ComponentMarker component = null;

    public LazyComponentManager(ComponentOwner componentOwner) {
        this.index = 0;
        this.lock = new Object();
        this.owner = componentOwner;
    }

    private Object createViewModelComponent() {
        if ((ViewModelComponentImpl) this.component == null) {
            synchronized (this.lock) {
                if ((ViewModelComponentImpl) this.component == null) {
                    ComponentOwner componentOwner = (ComponentOwner) this.owner;
                    this.component = new ViewModelComponentImpl(new ContextModule((ApplicationComponentImpl) componentOwner.applicationComponent), new s0_2(), new e0_2(2), new t0_2(), new DefaultModule());
                }
            }
        }
        return (ViewModelComponentImpl) this.component;
    }

    public FragmentComponentImpl createFragmentComponent() {
        Object newFeatureFlagProvider = this.owner;
        // Throws NullPointerException before attachment and IllegalStateException when the host is
        // not a ComponentManager. Nothing is cached in either case, so a later call can retry.
        if (((Fragment) newFeatureFlagProvider).getHost() != null) {
            boolean hasComponentHost = ((Fragment) newFeatureFlagProvider).getHost() instanceof ComponentManager;
            Class<?> cls = ((Fragment) newFeatureFlagProvider).getHost().getClass();
            if (hasComponentHost) {
                FeatureFlagProvider entryPoint = (FeatureFlagProvider) EntryPointAccessor.get(FragmentEntryPoint.class, ((Fragment) newFeatureFlagProvider).getHost());
                FeatureFlagProvider featureFlagProvider = entryPoint.parentProvider;
                return new FragmentComponentImpl(entryPoint.singletonComponent, featureFlagProvider);
            }
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + cls);
        }
        throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }

    @Override // ComponentManager
    public Object generatedComponent() {
        switch (this.index) {
            case 0:
                return createViewModelComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createFragmentComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    public LazyComponentManager(Fragment fragment) {
        this.index = 1;
        this.lock = new Object();
        this.owner = fragment;
    }
}
