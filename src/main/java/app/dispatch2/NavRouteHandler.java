/*
 * Turns navigation events into NavController calls, and for any id without its own case it builds
 * the whole route graph instead. Each instance pairs one NavController with an integer id fixed at
 * construction, and invoke switches on that id, so the id decides which argument types the
 * callback accepts and what it does with them. Ids 0 to 17 test or cast the incoming object and
 * then navigate, pop the back stack or store a result, while every other id treats the object as
 * the root NavGraphBuilder. Many route strings the event cases target are the same patterns the
 * graph branch declares, so renaming one side alone breaks that link. A call that finishes returns
 * Unit, and any throwable leaves through the catch unchanged.
 */
package app.dispatch2;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;

import app.account.DeleteAccountDialog;
import address.ScreenHandler;
import app.analytics.DispatchFunction;
import app.auth.AlternativeRegistrationAction;
import app.auth.AuthAction;
import app.auth.CloseAuthAction;
import app.auth.LoginAction;
import app.bottomsheet.RouteSelectorLambda;
import app.camera.NoCameraFoundDialog;
import app.compose.ContentHolder;
import app.compose.lambdas.KeyedComposableLambda;
import app.corporate.CorporateScreenDefaults;
import app.damage.PhotoScreenStyles;
import app.dialogs.DialogComposables;
import app.dispatch3.DispatchFunction3;
import app.error.GeneralErrorDialog;
import app.fleet.SelectFleetComposables;
import app.fleetjoin.JoinFleetDialog;
import app.forms.ComposableStyles;
import app.home.BackstackNavigator;
import app.home.DialogUiFactory;
import app.home.RouteBuilder;
import app.home.SettingsFlowSource;
import app.home.TutorialNavigator;
import app.home.VehiclePricingNavigator;
import app.idverification.IdVerificationInProgressDialog;
import app.idverification.IdVerificationRequiredDialog;
import app.lambda.AddonInfoComposables;
import app.location.LocationRationaleDialog;
import app.location.mandatory.LocationMandatoryDialog;
import app.loyalty.LoyaltyComposables;
import app.map.OpenRentalTutorial;
import app.nav.args.ArgumentDecoder;
import app.nav.args.DecoderConfig;
import app.navigation.WrongEmailDialog;
import app.payment.add.AddPaymentCardDialog;
import app.payment.cards.DeleteCardDialog;
import app.payment.error.PaymentErrorDialog;
import app.payment.methods.PaymentMappingFunction;
import app.payment.methods.PaymentMethodSelected;
import app.payment.methods.PaymentMethodsComposables;
import app.payment.savecard.SaveCardCostDialog;
import app.payment.ui.DismissLambda;
import app.payment2.QuestionnaireNavigator;
import app.payment2.ReportDamageNavigator;
import app.payment2.RouteFormatter;
import app.payment2.SimpleNavigator;
import app.paymentcard.PaymentCardAddedDialog;
import app.jallerix.RouteActionLambda;
import app.pricing.VehiclePricingComposables;
import app.promo.PromoComposables;
import app.questionnaire.QuestionnaireAction;
import app.questionnaire.QuestionnaireDialog;
import app.questionnaire.QuestionnaireRoute;
import app.rating.RateRideGooglePlayDialog;
import app.registration.CloseRegistration;
import app.registration.FinishRegistration;
import app.registration.NavigateToApiErrorDialog;
import app.registration.NavigationEvent;
import app.registration.OpenAlternativeRegistration;
import app.registration.OpenWebView;
import app.rental.cancel.CancelBookingDialog;
import app.rentalscreens.RentSelectLocationAction;
import app.rentalscreens.RentSelectLocationComposables;
import app.reservation.CancelReservationDialog;
import app.ride.EndRideComposables;
import navigation.RideEndRequest;
import app.ride.routes.IdVerificationNavigator;
import app.ride.routes.RegistrationNavigator;
import app.ride.routes.RouteDestinations;
import app.ride.ui.EndRidePhotoComposables;
import app.rider.nav.NavRouteMapper;
import app.ridehistory.RideHistoryComposables;
import app.ridehistory.details.RideHistoryDetailsComposables;
import app.scanid.ScanIdComposables;
import app.selection.SelectionDialog;
import app.sharing.map.OpenPricing;
import app.sharing.map.OpenTutorial;
import app.sharing.promo.SharePromoComposables;
import app.signup.AlternativeRegistration;
import app.signup.RegistrationAction;
import app.signup.RegistrationClose;
import app.signup.RegistrationFinish;
import app.signup.RegistrationLogin;
import app.signup.RegistrationRoute;
import app.signup.RegistrationWebView;
import app.splash.SplashComposables;
import app.subscription.NoInternetDialog;
import app.subscription.cancel.CancelSubscriptionDialog;
import app.subscription.faq.SubscriptionsFaqComposables;
import app.subscription.faq.SubscriptionsFaqRoute;
import app.support.SupportSelectAreaAction;
import app.support.SupportSelectAreaDialog;
import app.taxi.booking.CancelTaxiBookingDialog;
import app.taxi.calendar.CalendarAction;
import app.taxi.place.ChoosePlaceOnMap;
import app.taxi.place.TaxiPlaceAction;
import app.taxi.place.TaxiRequestPlace;
import app.taxi.scheduled.TaxiScheduledRidesDialog;
import app.taxi.ui.WhereToGoDummy;
import app.transition.NavBuilderLambda;
import app.transition.QuestionnaireStart;
import app.transition.ScanCodeComposables;
import app.transition.ScreenTransition;
import app.transition.TransitionLambda;
import app.transition.WebPaymentComposables;
import app.tutorial.TutorialComposables;
import app.ui.booking.RentalHomeContentHolder;
import app.ui.compose.ComposableRoute;
import app.ui.compose2.ActionRouter;
import app.ui.compose2.ComposableHolder;
import app.ui.payments.RouteArgumentMapper;
import app.ui.payments.RouteContentHolder;
import app.update.MandatoryUpdateDialog;
import app.wallet.ComposableLambdaHolder;
import app.wallet.screens.InsufficientFundsDialog;
import app.webview.WebViewComposables;
import app.webview.WebViewNavigator;
import app.webview.WebViewRequest;
import app.zone.ZoneInfoDialog;

import corporate.account.ErrorDialogComposable;

import io.intercom.android.sdk.survey.ui.components.FlowTransition;

import java.net.URLEncoder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import language.ChangeLanguageDialog;

import phoneconfirmation.PhoneConfirmationComposables;

import tormevan.app.ui.screens.addoninfo.AddonInfoArgs;
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs;
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs;
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs;
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs;
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs;
import tormevan.app.ui.screens.tutorial.TutorialArgs;
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs;
import tormevan.app.ui.screens.webview.WebViewArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;

import norriria.NorriRiaInfoComposables;

/* Navigation callbacks and the app's navigation graph, the handler picked by id. */
public final class NavRouteHandler implements Function1 {
    /**
     * Selects the single role this instance plays: 0 to 17 each pick one event handler, and any
     * other value, negative ones included, turns invoke into the graph builder. It is final, so a
     * caller that needs two roles creates two instances with the same controller.
     */
    public final int id;
    /**
     * The one controller every branch acts on; the graph branch also passes it into the
     * ComposableRoute and RouteContentLambda objects it creates, so screens declared there
     * navigate through this same controller.
     */
    public final NavController navController;

    /**
     * The argument's expected type depends on id and the raw Function1 signature doesn't enforce
     * it. A non-null object of the wrong type fails at a cast with ClassCastException, an
     * unhandled subtype hits NoWhenBranchMatchedException, and some cases simply ignore objects
     * they don't recognise.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wraps the whole dispatch so any throwable from a cast, a branch check or a NavController
        // call reaches rethrow instead of being caught and lost.
        try {
            NavController navController = this.navController;
            // Every case ends in break or throw, so no case falls through into the next one;
            // adding a case needs the same discipline.
            switch (this.id) {
                case 0:
                    // Case 0 accepts only the closest-availability action. A null argument passes
                    // the cast but fails the instanceof test, so it throws
                    // NoWhenBranchMatchedException rather than popping anything.
                    if (!(((ClosestAvailabilityAction) obj) instanceof ClosestAvailabilityAction)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Passing true removes the matched destination as well as everything above it.
                    // The route is the declared pattern with its placeholder, matching the
                    // registration in the graph branch; the Boolean result is ignored, so if that
                    // route isn't on the stack the call does nothing.
                    navController.popBackStack("rentalClosestAvailabilityRoute/{argumentPlaceholder}", true);
                    break;
                case 1:
                    // Case 1 compares against the singleton instance, so only that exact object
                    // pops the location-selection route; a null argument passes the cast and then
                    // throws NullPointerException at equals.
                    if (!((RentSelectLocationAction) obj).equals(RentSelectLocationAction.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navController.popBackStack("rentSelectLocationRoute/{argumentPlaceholder}", true);
                    break;
                case 2:
                    // Case 2 reacts only to ID-verification arguments; any other object, null
                    // included, skips the call and still returns Unit.
                    if (obj instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigator.navigate(navController, (IdVerificationRequiredArgs) obj);
                        break;
                    }
                    break;
                case 3:
                    // Case 3 is the widest handler: the first matching test wins and the later
                    // ones are skipped. A non-null object that matches none of them, and isn't the
                    // upcoming-bookings string, does nothing.
                    if (obj instanceof OpenRentalTutorial) {
                        // The two tutorial branches differ only in the string handed to
                        // TutorialArgs, "RENTAL" here and "SHARING" for OpenTutorial below, so
                        // both reach the same navigator with a different mode.
                        TutorialNavigator.navigate(navController, new TutorialArgs("RENTAL"));
                        break;
                    } else if (obj instanceof OpenPricing) {
                        OpenPricing openPricing = (OpenPricing) obj;
                        Integer vehicleId = openPricing.vehicleId;
                        int selectedPackageId = openPricing.selectedPackageId;
                        int vehicleModelId = openPricing.vehicleModelId;
                        boolean hasPricingPackages = openPricing.hasPricingPackages;
                        // Copies the vehicle id, model id, package flag and selected package id
                        // from the event into fixed positions of VehiclePricingArgs; the other
                        // arguments are literal nulls and constants, so the screen gets nothing
                        // else from the event. Reordering these positions silently swaps values,
                        // because vehicleModelId and selectedPackageId are both ints.
                        VehiclePricingNavigator.navigate(navController, new VehiclePricingArgs(vehicleId, vehicleModelId, null, null, null, null, hasPricingPackages, selectedPackageId, null, 316, null));
                        break;
                    } else if (obj instanceof OpenTutorial) {
                        TutorialNavigator.navigate(navController, new TutorialArgs("SHARING"));
                        break;
                    } else if (obj instanceof QuestionnaireArgs) {
                        QuestionnaireNavigator.navigate(navController, (QuestionnaireArgs) obj);
                        break;
                    } else if (obj instanceof CalendarDialogArgs) {
                        // The route is built in four steps: ArgumentDecoder encodes the args to a
                        // string, "%" and then "+" are replaced, URLEncoder encodes the result as
                        // UTF-8, and the output replaces the placeholder token. Example: an
                        // encoded "a+b%" becomes "a+b%25", then "a%2Bb%25", then "a%252Bb%2525".
                        // The "%" replacement must come first; done second, it would also turn the
                        // "%" of each fresh "%2B" into "%25".
                        CalendarDialogArgs calendarDialogArgs = (CalendarDialogArgs) obj;
                        // "%" and "+" are escaped before URL encoding so the argument survives route decoding
                        navController.navigate(StringsKt.replace("calendarRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(StringsKt.replace(StringsKt.replace(new ArgumentDecoder(new DecoderConfig(0)).forClass(CalendarDialogArgs.class).encode(calendarDialogArgs), "%", "%25", false), "+", "%2B", false), "utf-8"), false), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        break;
                    } else if (obj instanceof ReportDamageArgs) {
                        ReportDamageNavigator.navigate(navController, (ReportDamageArgs) obj);
                        break;
                    } else if (obj.equals("rentalUpcomingBookingsRoute")) {
                        // No argument is substituted because this route has no placeholder; the
                        // NavOptions literal is the same one every direct string navigation in
                        // this file passes.
                        navController.navigate("rentalUpcomingBookingsRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        break;
                    } else if (obj instanceof CancelBookingArgs) {
                        CancelBookingArgs cancelBookingArgs = (CancelBookingArgs) obj;
                        // Uses the same encoding pipeline as the calendar branch, with the class
                        // token changed to CancelBookingArgs; the class passed to forClass has to
                        // match the type of the object being encoded.
                        navController.navigate(StringsKt.replace("cancelBookingRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(StringsKt.replace(StringsKt.replace(new ArgumentDecoder(new DecoderConfig(0)).forClass(CancelBookingArgs.class).encode(cancelBookingArgs), "%", "%25", false), "+", "%2B", false), "utf-8"), false), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        break;
                    } else if (obj instanceof VehiclePricingArgs) {
                        VehiclePricingNavigator.navigate(navController, (VehiclePricingArgs) obj);
                        break;
                    } else if (obj instanceof AddonInfoArgs) {
                        AddonInfoArgs addonInfoArgs = (AddonInfoArgs) obj;
                        // Again the same pipeline, for the add-on info route; that route is
                        // registered in the home graph further down.
                        navController.navigate(StringsKt.replace("addonInfoRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(StringsKt.replace(StringsKt.replace(new ArgumentDecoder(new DecoderConfig(0)).forClass(AddonInfoArgs.class).encode(addonInfoArgs), "%", "%25", false), "+", "%2B", false), "utf-8"), false), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        break;
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        // The same ID-verification handling as case 2 comes last in this chain, so
                        // it only runs when none of the earlier tests matched.
                        IdVerificationNavigator.navigate(navController, (IdVerificationRequiredArgs) obj);
                        break;
                    }
                    break;
                case 4:
                    // Case 4 handles a subset of case 3's types, questionnaire and ID
                    // verification, and ignores everything else.
                    if (obj instanceof QuestionnaireArgs) {
                        QuestionnaireNavigator.navigate(navController, (QuestionnaireArgs) obj);
                        break;
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigator.navigate(navController, (IdVerificationRequiredArgs) obj);
                        break;
                    }
                    break;
                case 5:
                    // The cast requires a TaxiPlaceAction. A subtype other than the two tested
                    // ones throws NoWhenBranchMatchedException, and a null argument passes the
                    // cast and then fails both instanceof tests, so it throws as well.
                    TaxiPlaceAction taxiPlaceAction = (TaxiPlaceAction) obj;
                    if (taxiPlaceAction instanceof ChoosePlaceOnMap) {
                        navController.popBackStack("taxiChoosePlaceOnMapRoute/{argumentPlaceholder}", true);
                        break;
                    } else if (taxiPlaceAction instanceof TaxiRequestPlace) {
                        TaxiRequestPlace taxiRequestPlace = (TaxiRequestPlace) taxiPlaceAction;
                        // Unlike the direct navigations, the options here come from
                        // SettingsFlowSource.buildNavOptions given an ActionRouter lambda; the
                        // destination arguments are taken unchanged from the event's args field.
                        NavOptions taxiRequestOptions = SettingsFlowSource.buildNavOptions(new ActionRouter(20));
                        RouteFormatter.navigate(navController, taxiRequestPlace.args, taxiRequestOptions);
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                case 6:
                    // Case 6 only accepts the singleton instance and then opens the where-to-go
                    // dummy route, which takes no argument.
                    if (!((WhereToGoDummy) obj).equals(WhereToGoDummy.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navController.navigate("taxiWhereToGoDummyRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                    break;
                case 7:
                    // Case 7 pops the taxi calendar route inclusively; as in case 0, a null
                    // argument fails the instanceof test and throws.
                    if (!(((CalendarAction) obj) instanceof CalendarAction)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navController.popBackStack("taxiCalendarRoute/{argumentPlaceholder}", true);
                    break;
                case 8:
                    // A null argument passes this cast and then fails the instanceof test below,
                    // so it ends in NoWhenBranchMatchedException.
                    WebViewRequest webViewRequest = (WebViewRequest) obj;
                    if (!(webViewRequest instanceof WebViewRequest)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String link = webViewRequest.link;
                    String title = webViewRequest.title;
                    // Link and title are copied into WebViewArgs. This path builds its options
                    // with buildNavOptions, while cases 15 and 17 open the same web view through
                    // navigateSimple without options.
                    WebViewNavigator.navigateWithOptions(navController, new WebViewArgs(link, title), SettingsFlowSource.buildNavOptions(new DispatchFunction(12)));
                    break;
                case 9:
                    // Case 9 has three outcomes: login pops the login route inclusively, close
                    // goes through SimpleNavigator, and the alternative-registration action passes
                    // its token to the registration navigator. Any other AuthAction throws.
                    AuthAction authAction = (AuthAction) obj;
                    if (authAction instanceof LoginAction) {
                        navController.popBackStack("loginRoute", true);
                        break;
                    } else if (authAction instanceof CloseAuthAction) {
                        SimpleNavigator.navigate(navController);
                        break;
                    } else if (authAction instanceof AlternativeRegistrationAction) {
                        RegistrationNavigator.navigate(navController, new AlternativeRegistrationArgs(((AlternativeRegistrationAction) authAction).token));
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                case 10:
                    // Case 10 opens report damage with options from buildNavOptions; cases 3 and
                    // 14 open the same kind of arguments without passing options.
                    if (obj instanceof ReportDamageArgs) {
                        ReportDamageNavigator.navigateWithOptions(navController, (ReportDamageArgs) obj, SettingsFlowSource.buildNavOptions(new NavBuilderLambda(3)));
                        break;
                    }
                    break;
                case 11:
                    // Case 11 either shows a dialog from DialogArgs or hands a chosen payment
                    // method back to the home screen's entry; other objects are ignored.
                    if (obj instanceof DialogArgs) {
                        DialogUiFactory.navigate(navController, (DialogArgs) obj);
                        break;
                    } else if (obj instanceof PaymentMethodSelected) {
                        // getBackStackEntry throws IllegalArgumentException when homeRoute isn't
                        // on the back stack, and that exception leaves through the catch. The key
                        // string is the only link between this writer and whatever reads that
                        // entry's SavedStateHandle, so both sides must use the same literal.
                        navController.getBackStackEntry("homeRoute").getSavedStateHandle().set("SelectedPaymentMethodResult", ((PaymentMethodSelected) obj).method);
                        break;
                    }
                    break;
                case 12:
                    // Case 12 starts a questionnaire with null arguments instead of forwarding any
                    // data from the QuestionnaireStart event.
                    if (obj instanceof QuestionnaireStart) {
                        QuestionnaireNavigator.navigate(navController, new QuestionnaireArgs(null));
                        break;
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigator.navigate(navController, (IdVerificationRequiredArgs) obj);
                        break;
                    }
                    break;
                case 13:
                    // Case 13 either closes the questionnaire by popping its route inclusively, or
                    // shows the dialog whose args the event carries; any other QuestionnaireAction
                    // throws.
                    QuestionnaireAction questionnaireAction = (QuestionnaireAction) obj;
                    if (questionnaireAction instanceof QuestionnaireRoute) {
                        navController.popBackStack("questionnaireRoute/{argumentPlaceholder}", true);
                        break;
                    } else if (questionnaireAction instanceof QuestionnaireDialog) {
                        DialogUiFactory.navigate(navController, ((QuestionnaireDialog) questionnaireAction).args);
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                case 14:
                    // Case 14 behaves like the report-damage branch of case 3: it navigates
                    // without options and ignores every other type.
                    if (obj instanceof ReportDamageArgs) {
                        ReportDamageNavigator.navigate(navController, (ReportDamageArgs) obj);
                        break;
                    }
                    break;
                case 15:
                    // Case 15 maps five registration actions: web view, close, alternative
                    // registration with token, finish through BackstackNavigator, and login. Any
                    // other subtype throws.
                    RegistrationAction registrationAction = (RegistrationAction) obj;
                    if (registrationAction instanceof RegistrationWebView) {
                        RegistrationWebView registrationWebView = (RegistrationWebView) registrationAction;
                        WebViewNavigator.navigateSimple(navController, new WebViewArgs(registrationWebView.link, registrationWebView.title));
                        break;
                    } else if (registrationAction instanceof RegistrationClose) {
                        SimpleNavigator.navigate(navController);
                        break;
                    } else if (registrationAction instanceof AlternativeRegistration) {
                        RegistrationNavigator.navigate(navController, new AlternativeRegistrationArgs(((AlternativeRegistration) registrationAction).token));
                        break;
                    } else if (registrationAction instanceof RegistrationFinish) {
                        BackstackNavigator.navigate(navController);
                        break;
                    } else if (registrationAction instanceof RegistrationLogin) {
                        // loginRoute is declared inside the registration graph below; case 9 pops
                        // the same route when the login action arrives.
                        navController.navigate("loginRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                case 16:
                    // Case 16 accepts only the singleton instance and closes the support area
                    // selection by popping its route inclusively.
                    if (!((SupportSelectAreaAction) obj).equals(SupportSelectAreaAction.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navController.popBackStack("supportSelectAreaRoute", true);
                    break;
                case 17:
                    // Case 17 resembles case 15, but the alternative-registration event pops that
                    // route instead of opening it, and the API error dialog uses the NavOptions
                    // carried by the event rather than building its own.
                    NavigationEvent navigationEvent = (NavigationEvent) obj;
                    if (navigationEvent instanceof OpenWebView) {
                        OpenWebView openWebView = (OpenWebView) navigationEvent;
                        WebViewNavigator.navigateSimple(navController, new WebViewArgs(openWebView.link, openWebView.title));
                        break;
                    } else if (navigationEvent instanceof CloseRegistration) {
                        SimpleNavigator.navigate(navController);
                        break;
                    } else if (navigationEvent instanceof OpenAlternativeRegistration) {
                        navController.popBackStack("alternativeRegistration/{argumentPlaceholder}", true);
                        break;
                    } else if (navigationEvent instanceof FinishRegistration) {
                        BackstackNavigator.navigate(navController);
                        break;
                    } else if (navigationEvent instanceof NavigateToApiErrorDialog) {
                        NavigateToApiErrorDialog navigateToApiErrorDialog = (NavigateToApiErrorDialog) navigationEvent;
                        DialogUiFactory.navigateWithOptions(navController, navigateToApiErrorDialog.args, navigateToApiErrorDialog.navOptions);
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                // Any id outside 0 to 17 lands here, and obj must then be the root
                // NavGraphBuilder. The order is: root-level screens, the registration graph, the
                // home graph with its nested graphs, and finally the root-level dialogs.
                default:
                    // Builds the complete navigation graph
                    NavGraphBuilder graph = (NavGraphBuilder) obj;
                    // Each composable call passes the builder, the route, a run of optional
                    // lambdas with null in unused slots, the screen content and a trailing
                    // integer. In this method, calls with the same pattern of null slots always
                    // pass the same trailing integer.
                    RouteBuilder.composable(graph, "splashRoute", null, null, null, null, null, SplashComposables.INSTANCE, 254);
                    RouteBuilder.composable(graph, "webViewRoute/{argumentPlaceholder}", null, new NavBuilderLambda(17), null, null, new NavBuilderLambda(18), WebViewComposables.INSTANCE, 182);
                    NavigatorProvider provider = graph.getProvider();
                    // The second argument is the start destination and the third is the route of
                    // the nested graph itself. The start destination must be one of the routes
                    // declared in this builder, and registrationRoute is declared just below.
                    NavGraphBuilder navigationArgs = new NavGraphBuilder(provider, "registrationRoute", "registrationGraph");
                    RideEndRequest rideEndRequest = RegistrationRoute.INSTANCE;
                    ComposableRoute composableRoute = new ComposableRoute(navController, 12);
                    // ComposableRoute captures the controller together with its own index, and the
                    // keyed lambda wraps it with an integer key. No two keyed lambdas in this
                    // method share a key.
                    RouteBuilder.composable(navigationArgs, "registrationRoute", null, null, new ScreenHandler(3), new ScreenHandler(4), null, new KeyedComposableLambda(true, 1761678794, composableRoute), 206);
                    ComposableRoute composableRoute2 = new ComposableRoute(navController, 13);
                    RouteBuilder.composable(navigationArgs, "alternativeRegistration/{argumentPlaceholder}", null, new ScreenHandler(11), new ScreenHandler(12), new ScreenHandler(13), new ScreenHandler(14), new KeyedComposableLambda(true, 125555097, composableRoute2), 134);
                    ComposableRoute composableRoute3 = new ComposableRoute(navController, 7);
                    // This is the destination that case 9 pops and case 15 opens.
                    RouteBuilder.composable(navigationArgs, "loginRoute", null, null, new FlowTransition(4), new FlowTransition(5), null, new KeyedComposableLambda(true, -1508151556, composableRoute3), 206);
                    ComposableRoute composableRoute4 = new ComposableRoute(navController, 2);
                    RouteBuilder.composable(navigationArgs, "chooseCountryRoute", null, new RouteActionLambda(16), null, null, new RouteActionLambda(17), new KeyedComposableLambda(true, 935403669, composableRoute4), 182);
                    RouteBuilder.composable(navigationArgs, "scanIdRoute", null, new DismissLambda(14), null, null, new DismissLambda(15), ScanIdComposables.INSTANCE, 182);
                    RouteBuilder.composable(navigationArgs, "phoneConfirmationRoute/{argumentPlaceholder}", null, new PaymentMappingFunction(24), null, null, new PaymentMappingFunction(25), PhoneConfirmationComposables.INSTANCE, 182);
                    // destination builds the nested graph at the moment it is called, so all of
                    // its routes have to be declared before this line; a route added to the
                    // builder afterwards would be left out.
                    graph.destination(navigationArgs);
                    // The home graph starts at homeRoute, which is also the entry that case 11
                    // writes the payment result into.
                    NavGraphBuilder navigationArgs2 = new NavGraphBuilder(provider, "homeRoute", "homeGraph");
                    ComposableRoute composableRoute5 = new ComposableRoute(navController, 4);
                    RouteBuilder.composable(navigationArgs2, "homeRoute", null, null, new NavRouteMapper(10), new NavRouteMapper(11), null, new KeyedComposableLambda(true, 906278204, composableRoute5), 206);
                    ComposableRoute composableRoute6 = new ComposableRoute(navController, 10);
                    RouteBuilder.composable(navigationArgs2, "rateRideRoute/{argumentPlaceholder}", null, new ScreenTransition(12), new ScreenTransition(13), new ScreenTransition(14), new ScreenTransition(15), new KeyedComposableLambda(true, -1844196249, composableRoute6), 134);
                    RouteBuilder.composable(navigationArgs2, "sharePromoCodeRoute", null, new RouteArgumentMapper(25), null, null, new RouteArgumentMapper(26), SharePromoComposables.INSTANCE, 182);
                    RouteBuilder.composable(navigationArgs2, "tutorialRoute/{argumentPlaceholder}", null, new DispatchFunction(17), null, null, new DispatchFunction(18), TutorialComposables.INSTANCE, 182);
                    ComposableRoute composableRoute7 = new ComposableRoute(navController, 5);
                    RouteBuilder.composable(navigationArgs2, "startRideRoute/{argumentPlaceholder}", null, new NavRouteMapper(13), new NavRouteMapper(14), new NavRouteMapper(15), new NavRouteMapper(16), new KeyedComposableLambda(true, 905602829, composableRoute7), 134);
                    RouteBuilder.composable(navigationArgs2, "endRideRoute/{argumentPlaceholder}", null, new DismissLambda(9), new DismissLambda(10), new DismissLambda(11), new DismissLambda(12), EndRideComposables.INSTANCE, 134);
                    RouteBuilder.composable(navigationArgs2, "endRidePhotoRoute/{argumentPlaceholder}", null, new DismissLambda(22), new DismissLambda(23), new DismissLambda(24), new DismissLambda(25), EndRidePhotoComposables.INSTANCE, 134);
                    RouteBuilder.composable(navigationArgs2, "loyaltyRoute", null, new FlowTransition(25), null, null, new FlowTransition(26), LoyaltyComposables.INSTANCE, 182);
                    RouteBuilder.composable(navigationArgs2, "norriRiaInfoRoute/{argumentPlaceholder}", null, new DispatchFunction(10), null, null, new DispatchFunction(11), NorriRiaInfoComposables.INSTANCE, 182);
                    RouteBuilder.composable(navigationArgs2, "vehiclePricingV2Route/{argumentPlaceholder}", null, new FlowTransition(6), new FlowTransition(7), new FlowTransition(8), new FlowTransition(9), VehiclePricingComposables.COMPOSABLE, 134);
                    // Receives the argument produced by case 3's encoding pipeline, through the
                    // same placeholder pattern.
                    RouteBuilder.composable(navigationArgs2, "calendarRoute/{argumentPlaceholder}", null, new RouteSelectorLambda(5), null, null, new RouteSelectorLambda(6), RentalHomeContentHolder.rentalHomeContent, 182);
                    // This is the route that case 1 pops.
                    RouteBuilder.composable(navigationArgs2, "rentSelectLocationRoute/{argumentPlaceholder}", null, new RouteActionLambda(3), null, null, new RouteActionLambda(4), RentSelectLocationComposables.content, 182);
                    ComposableRoute composableRoute8 = new ComposableRoute(navController, 0);
                    RouteBuilder.composable(navigationArgs2, "carListRoute/{argumentPlaceholder}", null, new RouteSelectorLambda(19), null, null, new RouteSelectorLambda(20), new KeyedComposableLambda(true, -1756525895, composableRoute8), 182);
                    // Registered through RouteDestinations.register with a RouteContentLambda
                    // rather than through RouteBuilder; case 0 pops this pattern.
                    RouteDestinations.register(navigationArgs2, "rentalClosestAvailabilityRoute/{argumentPlaceholder}", new KeyedComposableLambda(true, -417950218, new RouteContentLambda(navController, 0)));
                    ComposableRoute composableRoute9 = new ComposableRoute(navController, 11);
                    RouteBuilder.composable(navigationArgs2, "reactionTestRoute/{argumentPlaceholder}", null, new ScreenTransition(26), new ScreenTransition(27), null, new ScreenTransition(28), new KeyedComposableLambda(true, -534377328, composableRoute9), 166);
                    ComposableRoute composableRoute10 = new ComposableRoute(navController, 9);
                    // This is the route that case 13 pops when the questionnaire closes.
                    RouteBuilder.composable(navigationArgs2, "questionnaireRoute/{argumentPlaceholder}", null, new ScreenTransition(8), null, null, new ScreenTransition(9), new KeyedComposableLambda(true, -728497494, composableRoute10), 182);
                    ComposableRoute composableRoute11 = new ComposableRoute(navController, 1);
                    // Has no placeholder, matching the plain string case 3 compares against and
                    // navigates to.
                    RouteBuilder.composable(navigationArgs2, "rentalUpcomingBookingsRoute", null, new RouteActionLambda(13), null, null, new RouteActionLambda(14), new KeyedComposableLambda(true, -1585451325, composableRoute11), 182);
                    // The provider comes from the home builder, and every graph nested under home
                    // is created with it.
                    NavigatorProvider provider2 = navigationArgs2.getProvider();
                    // As with the other nested graphs, the start destination is the full pattern
                    // of the first route declared inside it, placeholder included.
                    NavGraphBuilder navigationArgs3 = new NavGraphBuilder(provider2, "subscriptionsRoute/{argumentPlaceholder}", "subscriptionGraph");
                    RouteBuilder.composable(navigationArgs3, "subscriptionsRoute/{argumentPlaceholder}", null, new NavRouteMapper(26), new NavRouteMapper(27), new NavRouteMapper(28), new NavRouteMapper(29), ComposableHolder.previewComposable, 134);
                    RideEndRequest rideEndRequest2 = SubscriptionsFaqRoute.INSTANCE;
                    RouteBuilder.composable(navigationArgs3, "subscriptionsFaqRoute", null, new ActionRouter(18), null, null, new ActionRouter(19), SubscriptionsFaqComposables.INSTANCE, 182);
                    RouteBuilder.dialog(navigationArgs3, "cancelSubscriptionRoute/{argumentPlaceholder}", CancelSubscriptionDialog.INSTANCE);
                    // Attached to the home builder rather than the root, so the subscription
                    // routes live inside homeGraph; like every nested graph here, it is attached
                    // only after its last route is declared.
                    navigationArgs2.destination(navigationArgs3);
                    NavGraphBuilder navigationArgs4 = new NavGraphBuilder(provider2, "walletRoute/{argumentPlaceholder}", "walletGraph");
                    RouteBuilder.composable(navigationArgs4, "walletRoute/{argumentPlaceholder}", null, new FlowTransition(10), new FlowTransition(11), new FlowTransition(12), new FlowTransition(13), ComposableLambdaHolder.LAMBDA, 134);
                    RouteBuilder.composable(navigationArgs4, "webPaymentRoute/{argumentPlaceholder}", null, new FlowTransition(27), null, null, new FlowTransition(28), WebPaymentComposables.INSTANCE, 182);
                    RouteBuilder.composable(navigationArgs4, "addPromoCodeRoute/{argumentPlaceholder}", null, new RouteSelectorLambda(11), new RouteSelectorLambda(12), new RouteSelectorLambda(13), new RouteSelectorLambda(14), PromoComposables.lambda, 134);
                    RouteBuilder.composable(navigationArgs4, "paymentMethodRoute/{argumentPlaceholder}", null, new NavBuilderLambda(29), new PaymentMappingFunction(0), new PaymentMappingFunction(1), new PaymentMappingFunction(2), PaymentMethodsComposables.paymentMethodsContent, 134);
                    RouteBuilder.composable(navigationArgs4, "corporateAccountRoute/{argumentPlaceholder}", null, new TransitionLambda(4), new TransitionLambda(5), new TransitionLambda(6), new TransitionLambda(7), CorporateScreenDefaults.defaults, 134);
                    RouteBuilder.composable(navigationArgs4, "corporateAccountsRoute/{argumentPlaceholder}", null, new TransitionLambda(28), new TransitionLambda(29), new RouteArgumentMapper(0), new RouteArgumentMapper(1), RouteContentHolder.routeContent, 134);
                    // The wallet graph's dialog destinations are registered after its screens; all
                    // of them are declared before the wallet graph is attached below.
                    RouteBuilder.dialog(navigationArgs4, "saveCardCostRoute/{argumentPlaceholder}", SaveCardCostDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs4, "paymentCardAddedRoute/{argumentPlaceholder}", PaymentCardAddedDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs4, "addPaymentCardRoute/{argumentPlaceholder}", AddPaymentCardDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs4, "paymentErrorRoute", PaymentErrorDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs4, "paymentSuccessRoute/{argumentPlaceholder}", hw.PaymentSuccessDestination.dialog);
                    RouteBuilder.dialog(navigationArgs4, "selectionRoute/{argumentPlaceholder}", SelectionDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs4, "deleteCorporateAccountRoute/{argumentPlaceholder}", ErrorDialogComposable.dialogComposable);
                    navigationArgs2.destination(navigationArgs4);
                    NavGraphBuilder navigationArgs5 = new NavGraphBuilder(provider2, "selectFleetRoute/{argumentPlaceholder}", "fleetGraph");
                    RouteBuilder.composable(navigationArgs5, "selectFleetRoute/{argumentPlaceholder}", null, new NavRouteMapper(7), null, null, new NavRouteMapper(8), SelectFleetComposables.INSTANCE, 182);
                    RouteBuilder.dialog(navigationArgs5, "joinFleetRoute/{argumentPlaceholder}", JoinFleetDialog.INSTANCE);
                    navigationArgs2.destination(navigationArgs5);
                    NavGraphBuilder navigationArgs6 = new NavGraphBuilder(provider2, "profileRoute", "profileGraph");
                    ComposableRoute composableRoute12 = new ComposableRoute(navController, 8);
                    RouteBuilder.composable(navigationArgs6, "profileRoute", null, new PaymentMappingFunction(29), new ScreenTransition(0), new ScreenTransition(1), new ScreenTransition(2), new KeyedComposableLambda(true, 1643495420, composableRoute12), 134);
                    // The logout dialog wraps DispatchFunction3(1) in a keyed lambda; the root API
                    // error dialog further down uses DispatchFunction3(0).
                    RouteBuilder.dialog(navigationArgs6, "logoutRoute", new KeyedComposableLambda(true, -1112574072, new DispatchFunction3(1)));
                    RouteBuilder.dialog(navigationArgs6, "deleteCardRoute", DeleteCardDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs6, "wrongEmailRoute", WrongEmailDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs6, "changeLanguageRoute", ChangeLanguageDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs6, "legalDocsRoute", new KeyedComposableLambda(true, -1789584282, new RouteContentLambda(navController, 2)));
                    RouteBuilder.dialog(navigationArgs6, "deleteAccountRoute", DeleteAccountDialog.INSTANCE);
                    navigationArgs2.destination(navigationArgs6);
                    NavGraphBuilder navigationArgs7 = new NavGraphBuilder(provider2, "rideHistoryListRoute/{argumentPlaceholder}", "rideHistoryGraph");
                    RouteBuilder.composable(navigationArgs7, "rideHistoryListRoute/{argumentPlaceholder}", null, new RouteArgumentMapper(2), new RouteArgumentMapper(3), new RouteArgumentMapper(4), new RouteArgumentMapper(5), RideHistoryComposables.INSTANCE, 134);
                    RouteBuilder.composable(navigationArgs7, "rideHistoryDetailsRoute/{argumentPlaceholder}", null, new TransitionLambda(13), null, null, new TransitionLambda(14), RideHistoryDetailsComposables.INSTANCE, 182);
                    navigationArgs2.destination(navigationArgs7);
                    NavGraphBuilder navigationArgs8 = new NavGraphBuilder(provider2, "scanCodeRoute/{argumentPlaceholder}", "scanCodeGraph");
                    RouteBuilder.composable(navigationArgs8, "scanCodeRoute/{argumentPlaceholder}", null, new RouteActionLambda(29), null, null, new TransitionLambda(0), ScanCodeComposables.INSTANCE, 182);
                    RouteDestinations.register(navigationArgs8, "codeInputRoute/{argumentPlaceholder}", ComposableStyles.DEFAULT_STYLE);
                    navigationArgs2.destination(navigationArgs8);
                    NavGraphBuilder navigationArgs9 = new NavGraphBuilder(provider2, "reportDamageRoute/{argumentPlaceholder}", "reportDamageGraph");
                    ComposableRoute composableRoute13 = new ComposableRoute(navController, 3);
                    RouteBuilder.composable(navigationArgs9, "reportDamageRoute/{argumentPlaceholder}", null, new RouteActionLambda(19), new RouteActionLambda(20), new RouteActionLambda(21), new RouteActionLambda(22), new KeyedComposableLambda(true, -2138916152, composableRoute13), 134);
                    RouteBuilder.composable(navigationArgs9, "reportDamagePhotoRoute/{argumentPlaceholder}", null, new RouteActionLambda(26), null, null, new RouteActionLambda(27), PhotoScreenStyles.STYLE, 182);
                    navigationArgs2.destination(navigationArgs9);
                    NavGraphBuilder navigationArgs10 = new NavGraphBuilder(provider2, "supportRoute/{argumentPlaceholder}", "supportGraph");
                    RouteBuilder.composable(navigationArgs10, "supportRoute/{argumentPlaceholder}", null, new RouteSelectorLambda(1), new RouteSelectorLambda(2), new RouteSelectorLambda(3), new RouteSelectorLambda(4), ContentHolder.content, 134);
                    // This is the route that case 16 pops.
                    RouteDestinations.register(navigationArgs10, "supportSelectAreaRoute", SupportSelectAreaDialog.INSTANCE);
                    navigationArgs2.destination(navigationArgs10);
                    RouteDestinations.register(navigationArgs2, "vehiclePricingRoute/{argumentPlaceholder}", VehiclePricingComposables.DIALOG);
                    RouteDestinations.register(navigationArgs2, "locationMandatoryRoute/{argumentPlaceholder}", LocationMandatoryDialog.INSTANCE);
                    RouteDestinations.register(navigationArgs2, "zoneInfoRoute/{argumentPlaceholder}", ZoneInfoDialog.INSTANCE);
                    // The target of case 3's add-on info branch; like calendarRoute, it is
                    // declared with the same pattern that branch fills in.
                    RouteDestinations.register(navigationArgs2, "addonInfoRoute/{argumentPlaceholder}", AddonInfoComposables.INSTANCE);
                    ComposableRoute composableRoute14 = new ComposableRoute(navController, 6);
                    RouteBuilder.composable(navigationArgs2, "taxiWhereToGoRoute/{argumentPlaceholder}", null, new DispatchFunction(13), null, null, new DispatchFunction(14), new KeyedComposableLambda(true, -1707798241, composableRoute14), 182);
                    RouteDestinations.register(navigationArgs2, "taxiScheduledRidesRoute", TaxiScheduledRidesDialog.INSTANCE);
                    RouteDestinations.register(navigationArgs2, "moreVehicleActionsRoute/{argumentPlaceholder}", new KeyedComposableLambda(true, 985009210, new RouteContentLambda(navController, 3)));
                    RouteBuilder.dialog(navigationArgs2, "rateRideGooglePlayRoute", RateRideGooglePlayDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "idVerificationRequiredRoute/{argumentPlaceholder}", IdVerificationRequiredDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "idVerificationInProgressRoute", IdVerificationInProgressDialog.INSTANCE);
                    // The target of case 3's cancel-booking branch.
                    RouteBuilder.dialog(navigationArgs2, "cancelBookingRoute/{argumentPlaceholder}", CancelBookingDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "reservationRoute/{argumentPlaceholder}", new KeyedComposableLambda(true, -675582402, new RouteContentLambda(navController, 1)));
                    RouteBuilder.dialog(navigationArgs2, "cancelReservationRoute/{argumentPlaceholder}", CancelReservationDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "insufficientFundsRoute/{argumentPlaceholder}", InsufficientFundsDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "locationRationaleRoute", LocationRationaleDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "noCameraFoundRoute", NoCameraFoundDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "cancelTaxiBookingRoute/{argumentPlaceholder}", CancelTaxiBookingDialog.INSTANCE);
                    RouteBuilder.dialog(navigationArgs2, "backendDialogRoute/{argumentPlaceholder}", DialogComposables.content);
                    // The home graph is attached to the root only after every nested graph and
                    // route has been added to it, for the same reason as with the registration
                    // graph.
                    graph.destination(navigationArgs2);
                    // These dialogs are declared directly on the root, outside both nested graphs.
                    RouteBuilder.dialog(graph, "generalErrorRoute", GeneralErrorDialog.INSTANCE);
                    RouteBuilder.dialog(graph, "apiErrorRoute/{argumentPlaceholder}", new KeyedComposableLambda(true, -45719351, new DispatchFunction3(0)));
                    RouteBuilder.dialog(graph, "noInternetRoute", NoInternetDialog.INSTANCE);
                    RouteBuilder.dialog(graph, "mandatoryUpdateRoute/{argumentPlaceholder}", MandatoryUpdateDialog.INSTANCE);
                    break;
            }
        } catch (Throwable th) {
            // The same throwable object is thrown again, checked exceptions included; the throw
            // keyword only satisfies the compiler's flow analysis, because rethrow never returns.
            throw rethrow(th);
        }
        // Reached after every break, including those that ignored an unrecognised object, so a
        // finished call always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable at runtime, so this cast can't fail, and a checked exception
        // escapes without a throws clause. The RuntimeException return type lets the caller write
        // throw rethrow(th).
        throw (T) thrown;
    }

    /**
     * The id alone picks the role: new NavRouteHandler(controller, 9) handles auth actions, while
     * new NavRouteHandler(controller, 18) builds the graph. Nothing checks the id's range.
     */
    public NavRouteHandler(NavController navController, int i) {
        this.id = i;
        this.navController = navController;
    }
}
