/*
 * Keeps a retained component and a dependency provider alive for as long as the owning ViewModel
 * store keeps this ViewModel, and clears the retained lifecycle taken from that component when the
 * ViewModel itself is cleared.
 */
package app.hilt.fragments;

import androidx.lifecycle.ViewModel;

import app.home.EntryPointAccessor;
import app.di2.RetainedComponentImpl;
import app.hiltlifecycle.RetainedLifecycle;
import app.provider.DependencyProvider;

public final class ComponentViewModel extends ViewModel {
    public final RetainedComponentImpl componentProvider;
    public final DependencyProvider dependencyProvider;

    public ComponentViewModel(RetainedComponentImpl componentprovider, DependencyProvider dependencyprovider) {
        this.componentProvider = componentprovider;
        this.dependencyProvider = dependencyprovider;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // The base cleanup runs first. The entry-point lookup then goes through componentProvider,
        // so that field must still be non-null here.
        super.onCleared();
        ((RetainedLifecycle) ((RetainedComponentImpl) EntryPointAccessor.get(RetainedLifecycleEntryPoint.class, this.componentProvider)).lifecycleProvider.get()).clear();
    }
}
