/*
 * Makes one suspending call to the refresher's b and returns; nothing here repeats it.
 */
package app.sharing.map

import B0.E4_2

class PeriodicRefresh(
    private val refresher: E4_2
) {
    suspend fun run(): Unit {
        refresher.b()
    }
}
