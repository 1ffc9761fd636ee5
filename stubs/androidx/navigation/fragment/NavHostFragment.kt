// Stand-in for navigation-fragment's NavHostFragment (androidx.navigation:navigation-fragment 2.9.4 is not in the local
// repository that this offline build reads; only navigation-runtime and navigation-compose are): a fragment that hosts a
// navigation controller of its own, the one member the app's files call.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController

open class NavHostFragment : Fragment() {
    val navController: NavHostController by lazy { NavHostController(requireContext()) }
}
