// Invented holder of kotlinx.coroutines' stateIn and androidx.navigation's navOptions builder: each hands on to the real library.
package extensions

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn as realStateIn

object FlowExtensions {
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.realStateIn(scope, started, initialValue)

    /** The options that [block] sets on a real NavOptionsBuilder. */
    fun navOptions(block: (Options) -> kotlin.Unit): NavOptions = androidx.navigation.navOptions { block(Options(this)) }

    class Options(private val builder: NavOptionsBuilder) {
        var singleTop: Boolean
            get() = builder.launchSingleTop
            set(value) {
                builder.launchSingleTop = value
            }

        fun popUpTo(popUpToBuilder: PopUpToBuilder.() -> kotlin.Unit, route: String) = builder.popUpTo(route, popUpToBuilder)
    }
}
