/*
 * Predicate that matches a back stack entry only when its route equals the wallet route pattern.
 */
package app.wallet

import androidx.navigation.NavBackStackEntry

class WalletRouteCheck : suspend (NavBackStackEntry) -> Boolean {

    override suspend fun invoke(entry: NavBackStackEntry): Boolean =
        entry.destination.route == "walletRoute/{argumentPlaceholder}"
}
