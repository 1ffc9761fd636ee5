/*
 * Holds an AppScope in a ViewModel, kept for as long as that ViewModel is retained.
 */
package app.scope

import androidx.lifecycle.ViewModel
import core.AppScope

class ScopeViewModel(
    val scope: AppScope,
) : ViewModel()
