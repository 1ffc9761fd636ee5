/*
 * One callback type serves three navigation sources, chosen by kind: calendar results, car-list or
 * closest-availability events, and booking actions. Each branch casts its argument to the type it
 * expects and updates the RentViewModel's state flows or the bookings fetcher where needed. It
 * then navigates with the NavController or shows a dialog. A type that no branch handles ends in
 * IllegalStateError, and every throwable from the body, checked or not, is rethrown unchanged.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModelKt;
import app.fetch.Cache;
import app.fetch.Fetcher;
import app.home.DialogUiFactory;
import app.map.rental.RentViewModel;
import app.map.rental.RentalDates;
import booking.BookingAction;
import booking.MaxCountAction;
import booking.OpenUpcomingAction;
import booking.RefreshAction;
import booking.SelectBookingAction;
import kotlin.Unit;
import errors.IllegalStateError;
import java.net.URLEncoder;
import app.nav.args.ArgumentDecoder;
import app.nav.args.DecoderConfig;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import navigation.NavControllerSteps;
import androidx.navigation.NavOptions;
import rentalevents.CarListEvent;
import rentalevents.ClosestAvailabilityEvent;
import rentalevents.NavigationEvent;
import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs;
import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.rent.Booking;
import tormevan.rider.data.rent.CurrentRideResponse;
import text.StringUtils2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RentalNavigationHandler implements Function1 {
    // 0: calendar result, 1: car list / closest availability event, 2: booking action
    public final int kind;
    public final RentViewModel viewModel;
    public final NavController navController;

    public RentalNavigationHandler(RentViewModel rentViewModel, NavController navController, int i) {
        this.kind = i;
        this.viewModel = rentViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // A wrong type fails at the cast. A null is the calendar's back arrow:
                        // the calendar is left and the home keeps its period.
                        CalendarResult calendarResult = (CalendarResult) object;
                        if (calendarResult == null) {
                            NavControllerSteps.navigateTo(this.navController, "calendarRoute/{argumentPlaceholder}", true);
                            return Unit.INSTANCE;
                        }
                        // The calendar's start and end become one RentalDates value, shared by
                        // both flows below.
                        RentalDates rentalDates = new RentalDates(calendarResult.startDate, calendarResult.endDate);
                        RentViewModel viewModel = this.viewModel;
                        viewModel.isRideStarted = true;
                        MutableStateFlow selectedDates = viewModel.selectedDates;
                        selectedDates.setValue(rentalDates);
                        MutableStateFlow pendingDates = viewModel.pendingDates;
                        pendingDates.setValue(rentalDates);
                        // Refresh starts only after isRideStarted is set and both selectedDates
                        // and pendingDates hold the new period. Anything it reads from them is
                        // therefore current. It runs in the view model scope, so it continues
                        // after this callback returns.
                        viewModel.refresh(ViewModelKt.getViewModelScope(viewModel));
                        NavControllerSteps.navigateTo(this.navController, "calendarRoute/{argumentPlaceholder}", true);
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        NavigationEvent navigationEvent = (NavigationEvent) object;
                        boolean isCarList = navigationEvent instanceof CarListEvent;
                        NavController navController = this.navController;
                        if (isCarList) {
                            // The closest-availability state is emptied before the car list opens.
                            // It stays null until another event sets it.
                            this.viewModel.closestAvailabilityState.setValue(null);
                            NavControllerSteps.navigateTo(navController, "carListRoute/{argumentPlaceholder}", true);
                        } else {
                            // Any NavigationEvent other than the two handled types throws
                            // IllegalStateError.
                            if (!(navigationEvent instanceof ClosestAvailabilityEvent)) {
                                throw new IllegalStateError();
                            }
                            ClosestAvailabilityEvent event = (ClosestAvailabilityEvent) navigationEvent;
                            DecoderConfig decoderConfig = new DecoderConfig(0);
                            // The args are serialised to text, then "%" and "+" are escaped by
                            // hand before URLEncoder runs, and the result replaces the
                            // placeholder. "%" must be escaped first, or the "%" inside "%2B"
                            // would become "%25". For example, "a+b%" becomes "a+b%25", then
                            // "a%2Bb%25", then "a%252Bb%2525" after URLEncoder.
                            NavControllerSteps.navigate(navController,
                                    StringUtils2.replace("rentalClosestAvailabilityRoute/{argumentPlaceholder}",
                                    "{argumentPlaceholder}",
                                    URLEncoder.encode(StringUtils2.replace(StringUtils2.replace(new ArgumentDecoder(decoderConfig)
                                    .forClass(RentalClosestAvailabilityArgs.class).encode(event.args), "%", "%25", false), "+", "%2B",
                                    false), "utf-8"), false), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1),
                                    4);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        BookingAction bookingAction = (BookingAction) object;
                        boolean isOpenUpcoming = bookingAction instanceof OpenUpcomingAction;
                        NavController navController = this.navController;
                        if (isOpenUpcoming) {
                            // Opening the upcoming list only navigates and touches no state.
                            NavControllerSteps.navigateTo(navController, "rentalUpcomingBookingsRoute", true);
                        } else {
                            boolean isRefresh = bookingAction instanceof RefreshAction;
                            RentViewModel viewModel = this.viewModel;
                            Fetcher bookingsFetcher = viewModel.bookingsFetcher;
                            MutableStateFlow loadingState = viewModel.loadingState;
                            if (isRefresh) {
                                // Refresh sets the loading flag and invalidates the fetcher before
                                // navigating, so the list screen opens with loading already true.
                                loadingState.setValue(Boolean.TRUE);
                                bookingsFetcher.invalidate();
                                NavControllerSteps.navigateTo(navController, "rentalUpcomingBookingsRoute", true);
                            } else if (bookingAction instanceof SelectBookingAction) {
                                MutableStateFlow cacheState = bookingsFetcher.cacheState;
                                Cache value = (Cache) cacheState.getValue();
                                Cache updatedEntry;
                                // The cached ride response keeps its timestamp and takes the
                                // chosen booking, that booking's vehicle and the action's addons.
                                // With no cache entry, the state is set to null instead.
                                if (value != null) {
                                    CurrentRideResponse response = (CurrentRideResponse) value.getData();
                                    SelectBookingAction selectBookingAction = (SelectBookingAction) bookingAction;
                                    Booking booking = selectBookingAction.getBooking();
                                    updatedEntry = value.copy(value.getTimestamp(), response.copy(booking, booking.getVehicle(), selectBookingAction.getAddons()));
                                } else {
                                    updatedEntry = null;
                                }
                                cacheState.setValue(updatedEntry);
                                // The booking's rental package id is an Integer that may be null,
                                // and it is written as is.
                                Integer packageId = ((SelectBookingAction) bookingAction).getBooking().getRentalPackage();
                                MutableStateFlow packageIdState = viewModel.packageIdState;
                                packageIdState.setValue(packageId);
                                // Loading is set false here, the opposite of the refresh branch,
                                // before returning to the upcoming list.
                                loadingState.setValue(Boolean.FALSE);
                                NavControllerSteps.navigateTo(navController, "rentalUpcomingBookingsRoute", true);
                            } else {
                                // MaxCountAction is the last handled type. It shows a warning
                                // dialog through the NavController and does not navigate.
                                if (!(bookingAction instanceof MaxCountAction)) {
                                    throw new IllegalStateError();
                                }
                                DialogIcon.EmojiDialogIcon icon = new DialogIcon.EmojiDialogIcon("EMOJI", "\u26a0\ufe0f",
                                        40);
                                DialogUiFactory.show(navController,
                                        new DialogArgs(null, "rental.multiple.booking.max.count.reached.message", icon,
                                        null, "rental.multiple.booking.max.count.reached.title", null, null, null,
                                        false, null, true, null));
                            }
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // The casts and IllegalStateError pass through here as well; all of them are rethrown
            // as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This constructor fixes kind 2, the booking-action branch, and takes the controller before
     * the view model.
     */
    public RentalNavigationHandler(NavController navController, RentViewModel rentViewModel) {
        this.kind = 2;
        this.navController = navController;
        this.viewModel = rentViewModel;
    }

    // rethrows checked exceptions (URLEncoder.encode) without wrapping
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
