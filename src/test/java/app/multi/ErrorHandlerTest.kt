/*
 * Tests the shared API error handler, built over the container's user session and the rule's
 * navigator, by feeding it one error after another and checking where each one sends the app.
 */
package app.multi

import backend.ContainerBackend
import errors.ApiException
import errors.NoInternetException
import errors.UnauthorizedException
import kotlinx.coroutines.runBlocking
import navigation.RideEndRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.core.data.ErrorResponse

/** The shared API error handler (type 26) over the container's session and navigator. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {
    @get:Rule val rule = ContainerBackend()

    /**
     * A new MultiPurposeAdapter is built for each error. runBlocking makes handleError finish
     * before the assertions run.
     */
    private fun handle(error: Throwable) = runBlocking {
        val handler = MultiPurposeAdapter(rule.component.userSession, rule.navigator, false, 26)
        handler.handleError(error)
    }

    @Test
    fun errorsOpenTheirDialogsAndARefusedSessionSignsOut() {
        handle(ApiException(ErrorResponse(message = "The zone is closed", title = "Zone")))
        assertTrue(rule.nextRoute().startsWith("apiErrorRoute/"))
        handle(NoInternetException())
        // A missing connection is sent as a RideEndRequest step with its own route, not as a plain
        // route.
        assertEquals("noInternetRoute", (rule.nextStep() as RideEndRequest).route)
        handle(java.net.ConnectException())
        // Any other failure, such as a ConnectException, falls through to the general error route.
        assertEquals("generalErrorRoute", rule.nextRoute())

        // The session is started first so that there is a token for the unauthorized error to
        // clear.
        rule.component.userSession.start("access", "refresh")
        handle(UnauthorizedException())
        assertNull(rule.component.userSession.accessToken())
        // The sign-out clears the access token and leaves no navigation step behind.
        rule.noStep()
    }
}
