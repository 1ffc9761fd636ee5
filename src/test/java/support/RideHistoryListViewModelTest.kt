/*
 * Checks that the ride history list loads only the rides of the type named in its route arguments,
 * one page at a time. Each test gets its own AppContainer, whose fake backend is filled with ride
 * maps before the ViewModel is built. The test then waits on historyState until it stops loading.
 * It then asks the state for more and waits for the grown list.
 */
package support

import app.ridehistory.RideHistoryListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.ridehistory.RideHistory

@RunWith(RobolectricTestRunner::class)
class RideHistoryListViewModelTest {
    /**
     * A fresh container per test instance, so backend data and ViewModels never carry over between
     * tests.
     */
    private val app = AppContainer()

    /**
     * Closes the container after each test.
     */
    @After
    fun stop() = app.close()

    /**
     * Builds one ride in the shape the fake backend stores; only id and type vary. The map is
     * mutable so a test could change a field later.
     */
    private fun ride(id: Int, type: String) = mapOf<String, Any?>("id" to id, "vehicleName" to "Vehicle $id", "startedAt" to 0L,
        "endedAt" to 60_000L, "price" to 1.0, "currency" to "EUR", "rating" to null, "comment" to null, "type" to type).toMutableMap()

    @Test
    fun listsTheRidersRidesOfOneKindAPageAtATime() {
        (1..13).forEach { app.backend.history.add(ride(it, "SHARING")) }
        // A TAXI ride that must not appear in a SHARING list.
        app.backend.history.add(ride(99, "TAXI"))
        val vm = app.viewModel<RideHistoryListViewModel>(routeArguments("""{"type":"SHARING"}"""))
        // Waits for the first state that is no longer loading, skipping the initial loading state.
        val first = vm.awaitLatest(vm.historyState) { !it.loading }
        // The first page holds ids 1 to 11, so 13 rides leave 2 for the next page and the TAXI
        // ride is filtered out.
        assertEquals((1..11).toList(), first.items.map { (it as RideHistory).id })
        assertFalse(first.endReached)

        first.loadMore()
        // Waiting on size as well as loading, because the old first-page state is also not loading
        // and would match at once.
        val all = vm.awaitLatest(vm.historyState) { !it.loading && it.items.size > 11 }
        assertEquals((1..13).toList(), all.items.map { (it as RideHistory).id })
        // The second page returned only 2 rides, so the list reports its end.
        assertTrue(all.endReached)
    }
}
