package app.ui.handlers

import androidx.fragment.app.Fragment as HostFragment

/**
 * Supplies the host activity's view model store (kind 0) or its default creation extras.
 */
class ActivityStoreProvider(
    val fragment: HostFragment,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 0 returns the store. Every other kind returns the default creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
