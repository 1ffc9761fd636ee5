/*
 * Supplies a lifecycle, a view model store and a saved-state registry, each created once in the
 * constructor and returned unchanged by its getter.
 */
package app.bank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.flow.TaskDispatcher;
import registry.StateRegistry;
import registry.StateRegistryController;
import registry.StateRegistryOwner;
import registry.impl.StateRegistryImpl;

public final class SavedStateOwner implements LifecycleOwner, ViewModelStoreOwner, StateRegistryOwner {

    public final LifecycleRegistry lifecycleRegistry;
    public final StateRegistryController savedStateController;
    public final ViewModelStore viewModelStore;

    public SavedStateOwner() {
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.viewModelStore = new ViewModelStore();
        // The other two fields are assigned before this line hands this to StateRegistryImpl and
        // TaskDispatcher. getLifecycle and getViewModelStore already return their objects during
        // that construction, but getSavedStateRegistry does not until this assignment completes.
        this.savedStateController = new StateRegistryController(new StateRegistryImpl(this, new TaskDispatcher(14, this)));
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public StateRegistry getSavedStateRegistry() {
        return this.savedStateController.registry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
