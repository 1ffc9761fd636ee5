/*
 * Static factory methods that build view models from injected dependencies. Each one only forwards
 * its parameters to a single constructor. The class is abstract and has no instance state, so
 * these methods are called on the class itself.
 */
package app.ui.booking;

import addresses.AddressService;
import androidx.lifecycle.SavedStateHandle;
import app.location.LocationObserver;
import app.promo.RentalListViewModel;
import app.rent.flow.RideRepository;
import app.ride.ui.EndRidePhotoViewModel;
import app.rider.nav.FlowCollector;
import confirmation.ConfirmationApi;
import connectivity.ConnectionState;
import dates.DateProvider;
import factories.ViewModelCreator;
import images.ImageStore;
import phoneconfirmation.PhoneConfirmationViewModel;
import routing.NavigationController;
import routing.NavigationHandle;

public abstract class RentalViewModelFactory implements ViewModelCreator {

    public static CalendarViewModel createCalendarViewModel(SavedStateHandle savedStateHandle, NavigationHandle navigationHandle, NavigationController navigationController, DateProvider dateProvider, RideRepository rideRepository, FlowCollector flowCollector) {
        // Builds a CalendarViewModel from the six arguments in the order received; no defaults are
        // supplied here.
        return new CalendarViewModel(savedStateHandle, navigationHandle, navigationController, dateProvider, rideRepository, flowCollector);
    }

    public static RentalListViewModel createRentalListViewModel(SavedStateHandle savedStateHandle, ImageStore imageStore, FlowCollector flowCollector, ConnectionState connectionState) {
        // Builds a RentalListViewModel from the four arguments in the order received.
        return new RentalListViewModel(savedStateHandle, imageStore, flowCollector, connectionState);
    }

    public static EndRidePhotoViewModel createBookingDetailViewModel(SavedStateHandle savedStateHandle, NavigationController navigationController, LocationObserver locationObserver, FlowCollector flowCollector, AddressService addressService, ImageStore imageStore) {
        // Returns an EndRidePhotoViewModel built from the six arguments in the order received.
        return new EndRidePhotoViewModel(savedStateHandle, navigationController, locationObserver, flowCollector, addressService, imageStore);
    }

    public static PhoneConfirmationViewModel createUpcomingBookingsViewModel(ConfirmationApi confirmationApi, NavigationHandle navigationHandle, SavedStateHandle savedStateHandle, FlowCollector flowCollector, ConnectionState connectionState) {
        // Returns a PhoneConfirmationViewModel. The ConfirmationApi comes first, ahead of the
        // navigation handle and the saved state.
        return new PhoneConfirmationViewModel(confirmationApi, navigationHandle, savedStateHandle, flowCollector, connectionState);
    }
}
