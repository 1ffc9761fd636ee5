/*
 * Builds ReportDamageViewModel by hand over a SavedStateHandle shared with the test, then waits on
 * the main looper for its state. The test plays the photo screen by writing file paths under
 * PHOTO_RESULT into that handle. It picks an issue and writes a comment, submits, then reads the
 * stored report, the uploaded media and the navigator's next command. The other tests stop the
 * backend or use a vehicle id the backend refuses, and check the error paths.
 */
package ride

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.controller.ApplicationContext
import app.damage.ReportDamageViewModel
import backend.ContainerBackend
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reporting a vehicle's damage through the ViewModel as SwitchingProvider's case 57 builds it. */
@RunWith(RobolectricTestRunner::class)
class ReportDamageTest {
    /**
     * The rule does not follow the navigator, so its commands stay for the tests to read with
     * commands.first().
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val component get() = rule.component
    private val navigator = component.appNavigatorProvider.get() as AppNavigator
    /**
     * Shared with the ViewModel: writing PHOTO_RESULT here is how a photo reaches it.
     */
    private val savedState = SavedStateHandle()

    private fun viewModel(vehicleId: Int): ReportDamageViewModel {
        // The argument carries rideId 7, which the stored report is expected to repeat.
        savedState["argumentPlaceholder"] = URLEncoder.encode("""{"vehicleId":$vehicleId,"rideId":7}""", "utf-8")
        return ReportDamageViewModel(ApplicationContext(component.contextModule.context), component.navigationController, navigator, savedState)
    }

    /**
     * Runs queued main-thread work every 5 ms until done holds, and fails after 20 seconds.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Any few bytes will do for a photo, as long as the file exists.
     */
    private fun photo(name: String) = File.createTempFile(name, ".jpg").also { it.writeBytes(byteArrayOf(-1, -40, -1, 9)) }

    @Test
    fun aReportIsStoredWithItsIssueDescriptionAndPhotos() {
        val viewModel = viewModel(1)
        awaitMain { viewModel.issues.value != null }
        assertEquals(listOf("Brakes", "Flat tyre", "Damaged"), viewModel.issues.value!!.issues.map { it.title })
        // Without an issue picked, Submit does nothing.
        viewModel.submit()
        assertFalse(viewModel.isLoading.value)
        // The report stores this choice as issueIds [2].
        viewModel.selectedProblemState.value = 2
        viewModel.comment.value = "Rear tyre is flat"
        // The photo screen hands each photo back through the report's saved state.
        savedState[ReportDamageViewModel.PHOTO_RESULT] = photo("rear").canonicalPath
        awaitMain { viewModel.photos.value[0] != null }
        savedState[ReportDamageViewModel.PHOTO_RESULT] = photo("tyre").canonicalPath
        awaitMain { viewModel.photos.value[1] != null }
        // Removing slot 0 frees it, so the third photo lands there again and two photos reach the
        // report.
        viewModel.removePhoto(0)
        savedState[ReportDamageViewModel.PHOTO_RESULT] = photo("valve").canonicalPath
        awaitMain { viewModel.photos.value[0] != null }
        viewModel.submit()
        // Waits for both the stored report and the end of loading, so the navigation checked below
        // has been issued.
        awaitMain { rule.backend.issueReports.isNotEmpty() && !viewModel.isLoading.value }
        val report = rule.backend.issueReports.single()
        // rideId is read as a Number and turned into an Int, since the stored map may hold it as
        // another numeric type.
        assertEquals(listOf(1, listOf(2), "Rear tyre is flat", 7), listOf(report["vehicleId"], report["issueIds"], report["comment"], (report["rideId"] as Number).toInt()))
        val photoIds = report["photoIds"] as List<*>
        assertEquals(2, photoIds.size)
        // Each photo id must be in the backend's media with "damage" as its first entry.
        assertTrue(photoIds.all { rule.backend.media[it]!![0] == "damage" })
        assertEquals(NavigationCommand.Back, runBlocking { withTimeout(1000) { navigator.commands.first() } })
    }

    @Test
    fun issuesThatCannotBeReadOpenTheErrorDialog() {
        rule.backend.stop()
        val viewModel = viewModel(1)
        // The issue list still gets a value when the read fails, and that value is what the test
        // awaits before reading the navigator.
        awaitMain { viewModel.issues.value != null }
        val dialog = runBlocking { withTimeout(1000) { navigator.commands.first() } } as NavigationCommand.ToRoute
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/"))
    }

    @Test
    fun aReportTheBackendRefusesStaysOpenWithTheRefusal() {
        // With vehicle 999 the issues load but the submit is refused. Nothing is stored, and the
        // error stays set with loading off.
        val viewModel = viewModel(999)
        awaitMain { viewModel.issues.value != null }
        viewModel.selectedProblemState.value = 1
        viewModel.submit()
        awaitMain { viewModel.error.value != null }
        assertFalse(viewModel.isLoading.value)
        assertTrue(rule.backend.issueReports.isEmpty())
        assertNotNull(viewModel.error.value)
    }
}
