/*
 * Exercises the ride ViewModels as the app's container wires them, with their REST clients aimed
 * at a locally running backend. Arguments reach each ViewModel as URL-encoded JSON in a
 * SavedStateHandle, the same way the navigation graph delivers them. The main looper is pumped
 * until each ViewModel's state flow reaches the expected value. The end-ride tests first open a
 * ride through a direct API client, publish a location and then submit. Afterwards they check the
 * backend's ride, history, wallet and uploaded media.
 */
package ride

import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.DependencyComponent
import backend.Backends
import backend.refusal
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rest.RestClientBuilder
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.endride.EndRideViewModel
import tormevan.app.ui.screens.tutorial.TutorialViewModel
import tormevan.app.data.tutorial.TutorialResponse
import tormevan.app.data.tutorial.TutorialStep
import tutorial.TutorialApi
import tutorial.TutorialRepository
import tormevan.app.ui.screens.rateride.RateRideViewModel
import kotlinx.coroutines.flow.first
import resources.ResourceProvider
import tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel
import tormevan.app.ui.screens.startride.StartRideViewModel
import tormevan.app.ui.screens.startride.TutorialState
import vehicle.VehicleApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Starting and ending a sharing ride through the screens' ViewModels, as the container builds them. */
@RunWith(RobolectricTestRunner::class)
class RideViewModelsTest {
    /**
     * Starts the backend replacement whose URL the container's clients are built from.
     */
    private val backends = Backends()
    private val component: DependencyComponent = run {
        // The property must be set before the application's component is read, so its REST clients
        // point at this backend.
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backends.backend.url())
        (RuntimeEnvironment.getApplication() as RiderApplication).component
    }
    /**
     * A client straight to the backend, for setting up or ending rides outside the ViewModels.
     */
    private val rides = backends.api(RideApi::class.java)
    /**
     * Collections started by watched run here on the main dispatcher and are cancelled together
     * after each test.
     */
    private val collectors = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        // Collectors are stopped before the backend closes, and the property is cleared so the
        // next test sets its own URL.
        collectors.cancel()
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backends.close()
    }

    /**
     * Mirrors how the navigation graph stores a route's JSON argument, URL-encoded under
     * argumentPlaceholder.
     */
    private fun argument(json: String) = SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(json, "utf-8")))

    /** Runs the main looper (where the ViewModels work) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // After 20 seconds check throws with "timed out". The short sleep lets work on other
        // threads, such as backend calls, complete between looper runs.
        val until = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Leaves a collector running for the rest of the test and returns the same flow, so values
     * that are computed only while the flow is collected still reach value.
     */
    private fun <T> StateFlow<T>.watched(): StateFlow<T> = also { flow -> collectors.launch { flow.collect {} } }

    private fun standAt(lat: Double, lng: Double) {
        // With an unconfined dispatcher the published location is handled at once on the calling
        // thread, before the submit that follows reads it.
        component.locationObserver.coroutineScope = Dispatchers.Unconfined
        component.locationObserver.publishLocation(Location("test").also { it.latitude = lat; it.longitude = lng }, false)
    }

    /**
     * The end screen reads only tripId from its argument; the container supplies the remaining
     * dependencies.
     */
    private fun endRideViewModel(tripId: Int) = EndRideViewModel(argument("""{"tripId":$tripId}"""), component.tripRepository,
        component.locationObserver, component.vehicleApiProvider.get() as VehicleApi, component.navigationController,
        component.apiClient, component.accountRepository, component.sessionStore)

    @Test
    fun startRideShowsTheVehicleTypesShortTutorial() {
        val viewModel = StartRideViewModel(argument("""{"rideType":"SHARING","vehicleId":3,"typeId":2,"vehicleName":"Bike 201","nearbyIds":[]}"""),
            component.tutorialRepository, component.locationObserver, component.vehicleApiProvider.get() as VehicleApi,
            component.navigationController, component.apiClient, component.accountRepository, component.vehicleApiProvider.get() as VehicleApi)
        val state = viewModel.rideState.watched()
        awaitMain { state.value is TutorialState.Loaded }
        // Vehicle type 2 resolves to the bike's short start tutorial image, as the backend returns
        // it.
        assertEquals(TutorialState.Loaded("tutorials/bike-start.png"), state.value)
    }

    @Test
    fun tutorialShowsTheRideTypesStartStepsAndOffersTheEndTab() {
        val viewModel = TutorialViewModel(component.tutorialRepository, ResourceProvider(RuntimeEnvironment.getApplication()),
            component.analyticsTracker, argument("""{"type":"SHARING"}"""))
        val state = viewModel.state.watched()
        awaitMain { !state.value.isLoading }
        assertEquals(listOf("Find", "Ride"), state.value.tutorialSteps.map { it.title })
        assertTrue(state.value.hasEndTutorial)
        assertTrue(state.value.showNextButton)
        // On the last step of the start tab the end tab is still ahead; on the end tab's last step nothing is.
        assertTrue(viewModel.isNextStepAvailable(state.value.tutorialSteps, 1, 0, true, true))
        assertFalse(viewModel.isNextStepAvailable(state.value.tutorialSteps.take(1), 0, 1, true, true))

        val taxi = TutorialViewModel(component.tutorialRepository, ResourceProvider(RuntimeEnvironment.getApplication()),
            component.analyticsTracker, argument("""{"type":"BUS"}"""))
        val none = taxi.state.watched()
        awaitMain { !none.value.isLoading }
        // The BUS type has no tutorial on the backend, so the model ends up loaded but showing the
        // not-available state.
        assertTrue(none.value.showNotAvailable)
    }

    @Test
    fun tutorialAnsweredAtOnceIsLoadedOnceBuilt() {
        // An answer there before the call suspends (a fast network) must not reach the state before the ViewModel holds it.
        val atOnce = object : TutorialApi {
            // Throws if called, so the test also proves that only the type tutorial is requested.
            override suspend fun shortTutorial(vehicleTypeId: Int, kind: String) = error("not asked")
            // Returns without suspending, which is the case the comment above guards.
            override suspend fun tutorial(type: String) = TutorialResponse(listOf(TutorialStep("Find", "Find a bike")))
        }
        val viewModel = TutorialViewModel(TutorialRepository(atOnce), ResourceProvider(RuntimeEnvironment.getApplication()),
            component.analyticsTracker, argument("""{"type":"SHARING"}"""))
        val state = viewModel.state.watched()
        awaitMain { !state.value.isLoading }
        assertEquals(listOf("Find"), state.value.tutorialSteps.map { it.title })
    }

    @Test
    fun endRideInTheAreaChargesTheRideAndLeaves() {
        backends.backend.wallet["balance"] = 10.0
        val ride = runBlocking { rides.startRide(1, null, null) }.ride!!
        val viewModel = endRideViewModel(ride.id)
        val tutorial = viewModel.tutorialState.watched()
        // The end request is sent only after the screen's tutorial has loaded.
        awaitMain { tutorial.value is tormevan.app.ui.screens.endride.TutorialState.Loaded }
        // These coordinates fall inside the backend's end area; the refusal test uses a point
        // outside it.
        standAt(52.5205, 13.4095)
        EndRideViewModel.submitEndLocation(viewModel)
        awaitMain { backends.backend.ride == null }
        assertEquals(1, backends.backend.history.size)
        // The ride is charged 1.25, so a balance of 10.0 ends at 8.75.
        assertEquals(8.75, backends.backend.wallet["balance"] as Double, 0.001)
        assertFalse(viewModel.isLocationAlertShown.value)
    }

    @Test
    fun endRideOutsideTheAreaIsRefusedAndAsksForTheLocation() {
        backends.backend.wallet["balance"] = 10.0
        val ride = runBlocking { rides.startRide(1, null, null) }.ride!!
        val viewModel = endRideViewModel(ride.id)
        standAt(48.137, 11.575)
        EndRideViewModel.submitEndLocation(viewModel)
        awaitMain { viewModel.isLocationAlertShown.value }
        // The refused end keeps the same ride open on the backend.
        assertEquals(ride.id, (backends.backend.ride!!["id"] as Number).toInt())
        EndRideViewModel.showUseCurrentLocationAlert(viewModel)
        // Calling showUseCurrentLocationAlert leaves the alert flag false.
        assertFalse(viewModel.isLocationAlertShown.value)
    }

    @Test
    fun endRideWithParkingPhotosUploadsThemAndEndsTheRide() {
        backends.backend.wallet["balance"] = 10.0
        runBlocking { rides.startRide(1, null, null) }
        val viewModel = EndRidePhotoViewModel(argument("""{"photoSteps":["front","lock"]}"""), component.apiClient,
            component.sessionStore, component.locationObserver, component.accountRepository,
            component.vehicleApiProvider.get() as VehicleApi, component.navigationController)
        val photos = listOf("front", "lock").map { side ->
            java.io.File.createTempFile(side, ".jpg").also { it.writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }
        }
        // Photos are placed straight into the model's state, skipping the camera step.
        viewModel.mutablePhotos.value = photos
        // Picking a step shows its photo once one is shown; Done comes when every step has one.
        viewModel.selectPhotoIndex(1)
        assertNull(viewModel.stateFlow.value.image)
        viewModel.updateState(null) { copy(image = photos[1]) }
        viewModel.selectPhotoIndex(1)
        assertEquals(photos[0], viewModel.stateFlow.value.image)
        assertTrue(viewModel.stateFlow.value.showDoneButton)
        viewModel.selectPhotoIndex(4)
        // Index 4 is beyond the two steps, and the current step stays at 1.
        assertEquals(1, viewModel.stateFlow.value.currentStep)

        standAt(52.5205, 13.4095)
        EndRidePhotoViewModel.submitPhotoLocation(viewModel)
        awaitMain { backends.backend.ride == null }
        val ended = backends.backend.history.first()
        assertEquals(2, backends.backend.media.size)
        // Both parking photos are uploaded, and each media entry starts with the "parking" tag.
        assertTrue(backends.backend.media.values.all { it[0] == "parking" })
        assertEquals(1, (ended["id"] as Number).toInt())
    }

    @Test
    fun rateRideStartsUnratedAndLeavesByPoppingItsRoute() {
        val viewModel = RateRideViewModel(argument("""{"title":"How was it?","rideId":7,"rideType":"SHARING"}"""),
            component.apiClient, component.userSession, component.vehicleApiProvider.get() as VehicleApi, component.apiService,
            component.zoneRepository, component.accountRepository, component.navigationController)
        assertEquals(7, viewModel.args.rideId)
        val rating = viewModel.ratingFlow.watched()
        val comment = viewModel.commentFlow.watched()
        awaitMain { true }
        // -1 stands for no star chosen yet, and the comment starts empty.
        assertEquals(-1, rating.value)
        assertEquals("", comment.value)
        viewModel.navigateToRateRideRoute()
        // Waits at most a second for the first command the controller emits; withTimeout throws if
        // none comes.
        val step = runBlocking { kotlinx.coroutines.withTimeout(1000) { component.navigationController.commands.first() } }
        assertEquals(navigation.NavigationCommand.PopBackStack("rateRideRoute/{argumentPlaceholder}", true), step)
    }

    @Test
    fun reactionTestGuardsTheVehicleThatAsksForIt() = runBlocking {
        backends.backend.wallet["balance"] = 10.0
        // Vehicle 2 now requires reaction test 1 before it can be started.
        backends.backend.vehicles.first { it["id"] == 2 }["reactionTestId"] = 1
        assertEquals(403, refusal { rides.startRide(2, null, null) })
        // A slow 900 leaves 2 attempts, and a 450 passes, shown as no remaining count.
        assertEquals(2, rides.testReaction(1, 900).remaining)
        assertNull(rides.testReaction(1, 450).remaining)
        assertTrue(rides.startRide(2, null, null).ride != null)
        rides.endRide(null, null, emptyList())
        // The pass is used up by the start; three slow attempts make it unsafe to ride.
        assertEquals(403, refusal { rides.startRide(2, null, null) })
        // The pass resets the count: 900 three times gives 2, 1, 0, and a fast 300 then still
        // reports 0.
        assertEquals(listOf(2, 1, 0, 0), listOf(900, 900, 900, 300).map { rides.testReaction(1, it).remaining })
    }
}
