package androidx.lifecycle;

import viewmodel.CreationExtras;

/**
 * Supplies the defaults used when creating view models for this owner.
 */
public interface s_2 {

    CreationExtras getDefaultViewModelCreationExtras();

    G0_2 getDefaultViewModelProviderFactory();
}
