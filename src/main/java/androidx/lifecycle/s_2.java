/*
 * Supplies the default creation extras and view-model factory that an implementer exposes.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface s_2 {

    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
