// Obfuscated name of navigation's NavBackStackEntry (no library holds this name): k_2 IS that class; a() is its
// saved state (whose a(key) reads a value), b its destination.
package l4

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias k_2 = NavBackStackEntry

fun k_2.a(): SavedStateHandle = savedStateHandle
val k_2.b: NavDestination get() = destination
fun SavedStateHandle.a(key: String): Any? = get<Any?>(key)
