/*
 * Packs many small two-argument callbacks into one class: invoke switches on the final variant and
 * applies one behaviour to the captured target, cast to the type that branch expects. Most
 * branches read first as a Composer, check that second is an Integer, call one composable with the
 * target and return Unit. Cases 14, 17, 28 and the default instead add a (location or marker,
 * vehicle) pair to a map field on a repository held by a view model. Case 20 adds or removes a
 * payment selection, 25 compares names, and 26 and 27 build and return a value. A variant must be
 * paired with a target of the matching type.
 */
package app.dispatch3;

import androidx.compose.runtime.Composer;
import compose.ComposerKt;

import jallerix.PaymentSheetContent;
import jallerix.PaymentSheetScreen;

import maps.MapLocation;
import maps.MapMarker;

import screens.ScreenComposables;

import core.Pair2;
import kotlin.Unit;

import app.ride.ui.EndRidePhotoViewModel;

import capture.PhotoCaptureBlock;

import collections.IterableUtils;
import collections.MapHelpers;

import verification.VerificationViewModel;

import zones.ZoneSelectionBlock;

import permissions.PermissionController;

import app.map.rental.RentViewModel;

import app.ride.flow.PaymentSheetAction;

import app.sharing.map.SharingViewModel;

import app.payment.ui2.SearchEngine;

import paymentmethods.ItemBuilder;
import app.dispatch4.PaymentMethodController;
import paymentmethods.PaymentMethodItem;

import entries.ItemEntry;

import app.taxi.ui.TaxiViewModel;

import app.collect.RideViewModel;

import app.map.zone.RateRepository;

import app.payment2.ItemHelpers;
import app.payment2.PaymentMethodComposables;
import payment.PaymentSelectionComposables;
import app.payment2.PaymentSheetHostKt;
import payment.RideEndMapper;

import home.ActionScreen;
import home.CameraScreen;
import home.CaptureScreen;
import home.FleetDialogHost;
import app.home.FleetSelectScreen;
import home.JoinFleetScreen;
import app.home.LocationContent;
import app.home.LocationPermissionComposables;
import home.MainScreenHost;
import app.home.SelectionScreenHost;
import home.SharingScreen;
import home.VerificationScreen;
import home.ZoneSelectionScreen;

import conversation.ConversationArgs;

import fleetjoin.JoinFleetViewModel;

import app.subscription.cancel.CancelSubscriptionViewModel;

import app.subscription.SubscriptionViewModel;

import paymentselection.PaymentSelectionState;

import items.NamedItem;

import selection.SelectionState;

import dialogs.DialogState;

import actions.ActionRouter;

import templates.TemplateState;

import hosts.TemplateHost;

import cancelui.CancelSubscriptionComposables;

import details.PaymentDetailsText;

import sheetconfig.PaymentSheetConfig;

import chat.ChatRepository;

import editor.PhotoEditorViewModel;

import strings.StringResolver;

import functions.EffectBlock;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.model.e_2;

import java.text.Collator;
import java.util.List;

import subscriptionui.SubscriptionComposables;

import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.taxi.TaxiVehicle;
import tormevan.rider.data.vehicle.SharingVehicle;

/* Two-argument callback whose behaviour is selected by variant. */
public final class DispatchFunction2 implements EffectBlock {

    /**
     * Chooses the branch in invoke; 0 to 28 have their own cases and any other value, negative
     * ones included, runs the default branch, which needs a RideViewModel target.
     */
    public final int variant;

    /**
     * The single object that every branch casts and uses, so its runtime type must match what the
     * chosen variant expects or invoke throws ClassCastException; depending on the variant it is a
     * state holder, a view model, a Collator or a ConversationArgs.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing ties variant to the target's type, so a mismatch only
     * surfaces when invoke runs.
     */
    public DispatchFunction2(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /* mask is not used. */
    public DispatchFunction2(Object target, int mask, int variant) {
        // Takes target first and variant third, the reverse of the other constructor; the middle
        // int is discarded, so both constructors give the same behaviour for the same variant and
        // target.
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch returns either Unit.INSTANCE or a computed value (a boxed comparison result,
        // an item state, a PaymentMethodItem or null), so a caller reads the result only for the
        // variants that compute one.
        switch (this.variant) {
            case 0:
                ((Integer) second).getClass();
                // The getClass call above only forces second to be an Integer, throwing
                // ClassCastException otherwise or NullPointerException when it is null; its value
                // is not passed on, because the flags handed to the composable come from
                // updateChangedFlags(1). The other composable branches repeat this pattern.
                MainScreenHost.MainScreen((MainNavState) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) second).getClass();
                CaptureScreen.CaptureContent((ScreenComposables) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) second).getClass();
                SharingScreen.SharingContent((EndRidePhotoViewModel) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) second).getClass();
                SelectionScreenHost.SelectionContent((SelectionState) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) second).getClass();
                FleetDialogHost.FleetDialog((DialogState) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) second).getClass();
                ActionScreen.ActionContent((ActionRouter) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) second).getClass();
                CameraScreen.CameraContent((PhotoCaptureBlock) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) second).getClass();
                JoinFleetScreen.JoinFleetContent((JoinFleetViewModel) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) second).getClass();
                VerificationScreen.VerificationContent((VerificationViewModel) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) second).getClass();
                ZoneSelectionScreen.ZoneSelectionContent((ZoneSelectionBlock) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) second).getClass();
                FleetSelectScreen.SelectFleetScreen((PhotoEditorViewModel) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) second).getClass();
                LocationPermissionComposables.LocationPermissionDialog((PermissionController) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) second).getClass();
                LocationContent.LocationSection((PaymentSheetConfig) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) second).getClass();
                TemplateHost.Template((TemplateState) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                MapMarker mapMarker = (MapMarker) first;
                RentalVehicle rentalVehicle = (RentalVehicle) second;
                RateRepository taskCompat = ((RentViewModel) this.target).rideRepository;
                // The repository field is reassigned to whatever MapHelpers.plus returns for the
                // old map plus the new (marker, vehicle) pair, so readers of rentalMarkers see the
                // new value only after this assignment.
                taskCompat.rentalMarkers = MapHelpers.plus(taskCompat.rentalMarkers, new Pair2(mapMarker, rentalVehicle));
                return Unit.INSTANCE;
            case 15:
                ((Integer) second).getClass();
                CancelSubscriptionComposables.CancelSubscriptionScreen((CancelSubscriptionViewModel) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                // Same as the other composable branches, only split into locals, so the Composer
                // cast runs before second is checked.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposerKt.updateChangedFlags(1);
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.target;
                SubscriptionComposables.SubscriptionScreen(subscriptionViewModel, composer, flags);
                return Unit.INSTANCE;
            case 17:
                MapMarker mapMarker2 = (MapMarker) first;
                SharingVehicle sharingVehicle = (SharingVehicle) second;
                RateRepository taskCompat2 = ((SharingViewModel) this.target).userSession;
                // Mirrors case 14 but takes the repository from the SharingViewModel's userSession
                // and writes sharingMarkers.
                taskCompat2.sharingMarkers = MapHelpers.plus(taskCompat2.sharingMarkers, new Pair2(mapMarker2, sharingVehicle));
                return Unit.INSTANCE;
            case 18:
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                // Unlike most composable branches, this one derives the flags from 7 instead of 1;
                // case 23 does the same.
                int flags2 = ComposerKt.updateChangedFlags(7);
                RideEndMapper.RideEndContent((StringResolver) this.target, composer2, flags2);
                return Unit.INSTANCE;
            case 19:
                ((Integer) second).getClass();
                PaymentMethodComposables.PaymentMethodCardItem((SearchEngine) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                PaymentSelection paymentSelection = (PaymentSelection) first;
                boolean selected = ((Boolean) second).booleanValue();
                ConversationArgs conversationArgs = (ConversationArgs) this.target;
                // The boolean in second picks the direction: true adds first to the conversation
                // arguments' selections and false removes it; a null second throws
                // NullPointerException on unboxing.
                if (selected) {
                    conversationArgs.addSelection(paymentSelection);
                } else {
                    conversationArgs.removeSelection(paymentSelection);
                }
                return Unit.INSTANCE;
            case 21:
                ((Integer) second).getClass();
                PaymentSheetHostKt.SheetContent((PaymentSheetContent) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                int flags3 = ComposerKt.updateChangedFlags(1);
                PaymentSheetHostKt.SheetScreen((PaymentSheetScreen) this.target, composer3, flags3);
                return Unit.INSTANCE;
            case 23:
                Composer composer4 = (Composer) first;
                ((Integer) second).getClass();
                int flags4 = ComposerKt.updateChangedFlags(7);
                PaymentSheetHostKt.SheetActionContent((PaymentSheetAction) this.target, composer4, flags4);
                return Unit.INSTANCE;
            case 24:
                ((Integer) second).getClass();
                PaymentSelectionComposables.PaymentSelectionContent((PaymentSelectionState) this.target, (Composer) first, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                NamedItem namedItem = (NamedItem) first;
                NamedItem namedItem2 = (NamedItem) second;
                String name = namedItem.name;
                String otherName = namedItem2.name;
                // Returns the Collator's boxed int rather than Unit: negative when first's name
                // orders before second's, zero when the Collator treats them as equal, positive
                // otherwise, so this variant works as a comparison of NamedItem values.
                return ((Collator) this.target).compare(name, otherName);
            case 26:
                List list = (List) first;
                ItemEntry itemEntry = (ItemEntry) second;
                ItemBuilder itemBuilder = (ItemBuilder) this.target;
                ChatRepository chatRepository = itemBuilder.chatRepository;
                // A null entry falls back to the list's first element, so a null entry with list
                // [x, y] builds state for x.
                if (itemEntry == null) {
                    itemEntry = (ItemEntry) IterableUtils.firstOrNull(list);
                }
                // If the fallback also yields null, for example with an empty list, the branch
                // returns null instead of building state; otherwise the builder's settings and
                // chat repository go into the state, with null as the last argument.
                return itemEntry != null ? ItemHelpers.buildItemState(itemEntry, itemBuilder.settings, chatRepository, null) : null;
            case 27:
                boolean flag = ((Boolean) first).booleanValue();
                e_2 stripeEntry = (e_2) second;
                final PaymentMethodController paymentMethodController = (PaymentMethodController) this.target;
                String methodId = paymentMethodController.id;
                PaymentDetailsText updatedDetails = null;
                final PaymentDetailsText paymentDetailsText = paymentMethodController.details;
                // Without existing details the new item keeps null details, whatever second holds.
                if (paymentDetailsText != null) {
                    // The Stripe entry is asked, through a, for the record matching this
                    // controller's id; a null second leaves entry null.
                    e_2 entry = stripeEntry != null ? stripeEntry.a(methodId) : null;
                    // Copies the current details, replacing one field with the found entry's b
                    // value, or with null when no entry was found.
                    updatedDetails = PaymentDetailsText.copy(paymentDetailsText, null, entry != null ? entry.b : null, 63);
                }
                // The item reuses the controller's id, type, icon and items and takes the boolean
                // from first, so only the flag and the details can differ from the controller's
                // own values.
                return new PaymentMethodItem(methodId, flag, paymentMethodController.type, paymentMethodController.icon, paymentMethodController.items, updatedDetails);
            case 28:
                MapLocation mapLocation = (MapLocation) first;
                TaxiVehicle taxiVehicle = (TaxiVehicle) second;
                RateRepository taxiRepository = ((TaxiViewModel) this.target).taxiRepository;
                // Appends the (location, taxi) pair to the taxi view model's repository by the
                // same reassignment as case 14.
                taxiRepository.taxiMarkers = MapHelpers.plus(taxiRepository.taxiMarkers, new Pair2(mapLocation, taxiVehicle));
                return Unit.INSTANCE;
            // Catches every variant without its own case; it writes the same taxiMarkers field as
            // case 28, but on the RideViewModel's vehicleRepository.
            default:
                MapLocation mapLocation2 = (MapLocation) first;
                TaxiVehicle taxiVehicle2 = (TaxiVehicle) second;
                RateRepository rateRepository = ((RideViewModel) this.target).vehicleRepository;
                rateRepository.taxiMarkers = MapHelpers.plus(rateRepository.taxiMarkers, new Pair2(mapLocation2, taxiVehicle2));
                return Unit.INSTANCE;
        }
    }
}
