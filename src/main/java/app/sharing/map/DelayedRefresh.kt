/*
 * Suspends for one call to the injected refresher's b and adds nothing around it.
 */
package app.sharing.map

import B0.E4_2

class DelayedRefresh(
    private val refresher: E4_2
) {
    suspend fun run() {
        refresher.b()
    }
}
