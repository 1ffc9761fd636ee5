/*
 * Starts SecondActivity under Robolectric with the container rule in place. It then asks the
 * activity's ViewModelProvider for each area's ViewModel class and checks that an instance of that
 * class comes back. The provider uses the activity's default factory, so the test fails when any
 * listed ViewModel cannot be built from the container.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import backend.ContainerBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tormevan.app.features.SecondActivity

/** The activity's ViewModel factory builds the areas' ViewModels from the container. */
@RunWith(RobolectricTestRunner::class)
class AreaViewModelKeysTest {
    /**
     * JUnit applies this rule around each test. The field must be public, with the annotation on
     * its getter, for JUnit to find it.
     */
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theActivitysFactoryBuildsTheAreasViewModels() {
        // setup() drives the activity through create, start and resume, so its ViewModel factory
        // is ready before the provider is made.
        val started = Robolectric.buildActivity(SecondActivity::class.java).setup()
        val activity = started.get()
        val provider = ViewModelProvider(activity)
        for (type in listOf(booking.UpcomingBookingsViewModel::class.java, app.sharing.map.SharingViewModel::class.java,
            app.sharing.map.MapViewModel::class.java, app.subscription.SubscriptionViewModel::class.java, app.map.rental.RentViewModel::class.java,
            tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel::class.java,
            tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel::class.java, tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel::class.java,
            tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel::class.java, tormevan.app.ui.screens.wrongemail.WrongEmailViewModel::class.java,
            tormevan.app.ui.screens.scanid.ScanIdViewModel::class.java, tormevan.app.ui.screens.loyalty.LoyaltyViewModel::class.java,
            tormevan.app.ui.screens.idverificationinprogress.IdVerificationInProgressViewModel::class.java,
            tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel::class.java, tormevan.app.ui.screens.deletecard.DeleteCardViewModel::class.java,
            tormevan.app.ui.screens.subscriptions.faq.FaqViewModel::class.java)) {
            // provider[type] builds the ViewModel on the first request and keeps it in the
            // activity's store. The check is that the factory returned the class asked for, not
            // another one.
            assertTrue(type.isInstance(provider[type]))
        }
        // Destroying the activity clears its ViewModels, so none keeps working (the ID check polls) into later tests.
        started.destroy()
    }
}
