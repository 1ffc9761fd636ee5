/*
 * Tests the pre-ride reaction test through a directly constructed ViewModel backed by the backend
 * replacement. Each press builds a click, runs it through launchRequest with the ViewModel's own
 * handlers, pumps the main looper until the job ends, and takes whatever result has been queued.
 * The tests check how pass, fail and not-safe results follow one another, the analytics events,
 * and what happens when the backend refuses an attempt.
 */
package app.reaction

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.AddressService
import app.multi.MultiPurposeAdapter
import app.rider.nav.FlowCollector
import backend.ContainerBackend
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ride.RideApi
import tormevan.app.features.RiderApplication

/** The reaction test before a ride, through its ViewModel as SwitchingProvider's case 52 builds it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ReactionTestViewModelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
    /**
     * The navigator is cast so that its commands flow can be read.
     */
    private val navigator = component.appNavigatorProvider.get() as AppNavigator

    private fun viewModel(testId: Int = 1): ReactionTestViewModel {
        // The arguments hold test id 1 by default with a 700 ms limit. They are URL-encoded
        // because the ViewModel reads them as a navigation argument.
        val args = """{"reactionTest":{"id":$testId,"maxReactionMillis":700},"startRideArgs":{"rideType":"SHARING","vehicleId":2,"source":"MAP"}}"""
        return ReactionTestViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            AddressService(component.rideApiProvider.get() as RideApi), FlowCollector(),
            MultiPurposeAdapter(26, navigator, component.userSession), component.analyticsTracker,
        )
    }

    /** One press of the big button as the test screen sends it: loading, the backend's answer, then the result. */
    @Suppress("UNCHECKED_CAST")
    private fun ReactionTestViewModel.press(millis: Int): Any? {
        val click = OnBigButtonClick(millis)
        // The load update, the backend request, and the success and error handlers are wired in
        // that order, as the screen sends them.
        val job = settings.launchRequest(
            viewModelScope,
            onStart = { (ReactionUpdateCoroutine(this, null) as suspend () -> Any?)() },
            request = { submitReactionTime(click) },
            onSuccess = { handleReactionResponse(it, click) },
            onError = { handleReactionError(it) },
        )
        // The main looper is idled in 50 ms steps for up to ten seconds, so that callbacks posted
        // to it run until the job completes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // tryReceive does not suspend and gives null if no result has been queued.
        return resultChannel.tryReceive().getOrNull()
    }

    @Test
    fun aQuickPressPassesAndSlowOnesCountDownToNotSafe() {
        val viewModel = viewModel()
        // Creating the ViewModel already logs the opened event.
        assertEquals(listOf("REACTION_TEST_OPENED"), component.analyticsTracker.events.toList())
        // 900 ms is over the 700 ms limit, so the press fails with two attempts left.
        assertEquals(Failed(900, 2), viewModel.press(900))
        assertTrue(viewModel.isLoading.value)
        assertEquals(Success(450), viewModel.press(450))
        // After the pass, two more slow presses leave two attempts and then one; the next slow
        // press ends in NotSafe.
        assertEquals(listOf(2, 1), listOf(900, 900).map { (viewModel.press(it) as Failed).remainingAttempts })
        assertEquals(NotSafe(900), viewModel.press(900))
        assertEquals(listOf("REACTION_TEST_OPENED", "REACTION_TEST_SUCCESSFUL", "REACTION_TEST_FAILED"), component.analyticsTracker.events.toList())
    }

    @Test
    fun anAttemptTheBackendRefusesIsReportedAndEndsTheAttempt() {
        // The backend refuses test id 9. The press then yields SelectPhotoBlock and the navigator
        // is sent to the general error route.
        assertEquals(SelectPhotoBlock, viewModel(testId = 9).press(300))
        assertEquals(navigation.NavigationCommand.ToRoute("generalErrorRoute"), runBlocking { navigator.commands.first() })
    }
}
