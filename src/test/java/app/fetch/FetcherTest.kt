/*
 * Exercises Fetcher. Collecting its state flow with an empty cache runs the loader once and
 * publishes the value, and updateCachedData rewrites that value without loading again. handleError
 * sends API errors to errorHandler, 401 replies to the unauthorized callback, and host lookup
 * failures to errorHandler as network errors.
 */
package app.fetch

import errors.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class FetcherTest {
    /**
     * A Retrofit HttpException carrying an error response with the given status code and body
     * text.
     */
    private fun refused(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun collectingAnEmptyCacheFetchesAndShowsTheValue(): Unit = runBlocking {
        var reads = 0
        val fetcher = Fetcher({ ++reads; "value $reads" }, Dispatchers.IO)
        // Loading states are skipped; the first state that is not loading holds the first read,
        // "value 1".
        val shown = fetcher.stateFlow.first { !it.isLoading }
        assertEquals("value 1", shown.data)
        fetcher.updateCachedData { "$it, edited" }
        assertEquals("value 1, edited", fetcher.stateFlow.first().data)
        // Still one read: editing the cache did not start a new load.
        assertEquals(1, reads)
    }

    @Test
    fun refusedRequestsReachTheirHandlers(): Unit = runBlocking {
        var unauthorized = 0
        val errors = mutableListOf<Throwable>()
        // The fourth argument is the callback that counts 401 replies.
        val fetcher = Fetcher({ null }, Dispatchers.IO, null, { unauthorized++ })
        fetcher.errorHandler = { errors += it }
        fetcher.handleError(refused(400, """{"code":"closed","message":"The zone is closed","title":"Zone"}"""))
        fetcher.handleError(refused(401, "{}"))
        // single() shows the 401 reached only the unauthorized callback; the 400 body's message
        // field became errorMessage.
        assertEquals("The zone is closed", (errors.single() as ApiException).errorMessage)
        assertEquals(1, unauthorized)
        fetcher.handleError(java.net.UnknownHostException())
        assertTrue(errors.last() is errors.NetworkException)
    }
}
