package navigation

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's back-stack entry as its composable reads it: [args].result is the value that a screen above
 * leaves in the entry's saved state under [resultKey] (null until one does).
 */
class ScreenEntry(val entry: NavBackStackEntry, resultKey: String) {
    val args = Args(entry.savedStateHandle.getStateFlow<Any?>(resultKey, null))

    class Args(val result: StateFlow<Any?>)
}
