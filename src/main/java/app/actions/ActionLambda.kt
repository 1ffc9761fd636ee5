/*
 * Implements one function object whose behavior is picked by an integer code fixed at
 * construction, with two captured values cast back to concrete types inside each case. A caller
 * builds an instance with a code and two captures, hands it wherever a one-argument lambda is
 * expected, and each invocation runs the matching case against the passed argument. The cases
 * cover building a view model from an application component, permission checks, lifecycle observer
 * registration, payment form submission and analytics events, navigation to taxi screens, place
 * selection, payment sheet redirect handling, JSON decoding and SMS receiver registration. The
 * instance keeps no mutable state of its own; whatever changes lives in the captured objects or
 * the argument.
 */
package app.actions

import android.content.Context
import android.content.IntentFilter
import android.os.Parcelable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import app.analytics.Notifier
import app.home.ErrorMessageMapper
import app.payment2.NavigationHelper
import app.helpers.Permissions
import app.payment2.QuestionnaireNavigator
import app.inject.ApplicationComponent
import app.lifecycle.CallbackLifecycleObserver
import app.lifecycle.LifecycleListener
import app.location.ActionHandler
import app.logging.Logger
import app.logging.Logging
import app.media.CaptureErrorBlock
import app.payment.form.PaymentFormValues
import app.payment.params.CardUpdateRequest
import app.payment.params.MethodCreateRequest
import app.payment.params.PaymentConfirmRequest
import app.payment.params.SetupConfirmRequest
import app.payment.redirect.PaymentSheetViewModel
import app.payment.redirect.ReturnUrls
import app.payment.result.PaymentIntentSaved
import app.payment.result.PaymentMethodRequested
import app.payment.result.SetupIntentResulted
import app.payment.ui2.ButtonState
import app.payment.ui2.PaymentHandler
import app.payment.ui2.SelectedMethod
import app.payment.ui2.SubmitAction
import app.places.ui.PlaceListItem
import app.places.ui.PlaceSearchViewModel
import app.places.ui.PlaceSelectionCallback
import app.results.PendingArgs
import app.results.ResultCallback
import app.results.ResultFailure
import app.results.ResultHandler
import app.results.ResultUnknown
import app.ride.routes.IdVerificationNavigator
import app.ride.routes.TaxiCancelNavigator
import app.search.SearchController
import app.serialization.ArgsCodec
import app.serialization.ArgsCodecConfig
import app.settings.SettingsHolder
import app.settings.ToggleHolder
import app.settings.ToggleState
import app.sms.SmsVerificationViewModel
import app.taxi.comment.CloseComment
import app.taxi.comment.CommentScreenEvent
import app.taxi.comment.SaveComment
import app.taxi.comment.TaxiAddCommentViewModel
import app.taxi.driver.LookingDriverEvent
import app.taxi.driver.TaxiLookingDriverViewModel
import app.taxi.home.ActionOpenMain
import app.taxi.home.AddCommentEvent
import app.taxi.home.CalendarEvent
import app.taxi.home.NavigateEvent
import app.taxi.home.TaxiHomeViewModel
import app.taxi.home.TaxiOrderViewModel
import app.taxi.map.TaxiMapViewModel
import app.taxi.screens.TaxiRideEvent
import app.taxi.screens.TaxiRideViewModel
import app.ui.polling.PollingState
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.ui.PrimaryButton
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.f
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import navigation.effects.AppNavigator
import navigation.effects.CleanupHandle
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs
import tormevan.app.ui.screens.taxicancelride.CancelTaxiRideArgs
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.PlaceSuggestion

/**
 * Callback shared by several screens: [branch] selects the action, which
 * runs with the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val branch: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Convenience form for the redirect case that fixes the code to 24 and stores the view model
     * first and the URL second, the same order in which that case casts them back.
     */
    constructor(url: String, viewModel: PaymentSheetViewModel) : this(
        branch = 24,
        firstCapture = viewModel,
        secondCapture = url,
    )

    /**
     * Each case casts firstCapture, secondCapture and p1 to the types it expects, so an instance
     * built with the wrong captures fails with ClassCastException when invoked, not when
     * constructed. Cases run for their side effect and return Unit, or return the object they
     * build, and any code other than 0 to 28 runs the SMS receiver case.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val component = firstCapture as ApplicationComponent
            // Dependencies are pulled from the component's providers at call time, and the string
            // captured second becomes the last constructor argument of the new view model.
            ArgumentsViewModel(
                component.loggerProvider.get() as Logger,
                component.captureErrorBlockProvider.get() as CaptureErrorBlock,
                component.navigatorProvider.get() as AppNavigator,
                component.pollingStateProvider.get() as PollingState,
                secondCapture as String,
            )
        }

        1 -> {
            // The permission is checked when the callback runs, not when it was created, and the
            // handler hears the outcome through exactly one of its two methods.
            val granted = Permissions.isGranted(firstCapture as Context, "android.permission.ACCESS_FINE_LOCATION")
            val handler = secondCapture as ActionHandler
            if (granted) {
                handler.onPermissionGranted()
            } else {
                handler.onPermissionDenied()
            }
            Unit
        }

        2 -> {
            val listener = firstCapture as LifecycleListener
            // The listener is wrapped in an observer and attached to the owner's lifecycle; the
            // returned handle is built from that same owner and observer.
            val observer = CallbackLifecycleObserver(2, listener)
            val lifecycleOwner = secondCapture as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
            CleanupHandle(5, lifecycleOwner, observer)
        }

        3 -> {
            // Unlike case 1, the context is the second capture here and the view model the first.
            // The permission is read synchronously, then handed over in a coroutine on the view
            // model's scope, so this call returns before the view model reacts.
            val granted = Permissions.isGranted(secondCapture as Context, "android.permission.ACCESS_FINE_LOCATION")
            val viewModel = firstCapture as TaxiMapViewModel
            viewModel.viewModelScope.launch { viewModel.onLocationPermissionResult(granted) }
            Unit
        }

        4 -> {
            val fieldValues = p1 as PaymentFormValues
            // The selected method is read from the state when the form is submitted, so a
            // selection changed after this instance was built is still picked up.
            val code = ((secondCapture as MutableState<*>).value as SelectedMethod).code
            val action = SubmitAction(fieldValues, code)
            (firstCapture as PaymentHandler).handle(action)
            Unit
        }

        5 -> {
            // When the state holds null nothing happens; otherwise the current button state is
            // passed on.
            val primaryButton = (firstCapture as MutableState<*>).value as PrimaryButton?
            if (primaryButton != null) {
                primaryButton.d((secondCapture as MutableState<*>).value as ButtonState)
            }
            Unit
        }

        6 -> CleanupHandle(6, firstCapture, secondCapture)

        7 -> {
            // Any argument other than a looking-driver event raises NoWhenBranchMatchedException;
            // the event carries nothing used here, only the ride id from the view model's
            // arguments goes to the cancel screen.
            if (p1 !is LookingDriverEvent) {
                throw NoWhenBranchMatchedException()
            }
            val rideId = (secondCapture as TaxiLookingDriverViewModel).args.rideId
            val args = CancelTaxiRideArgs(rideId)
            TaxiCancelNavigator.navigate(firstCapture as NavController, args)
            Unit
        }

        8 -> {
            val navController = firstCapture as NavController
            // For calendar and comment events the arguments are serialized to JSON and put into
            // the route in place of {argumentPlaceholder}; launchSingleTop keeps a repeated event
            // from stacking a second copy of the same screen on top.
            if (p1 is CalendarEvent) {
                val args = TaxiCalendarArgs(p1.isEditing)
                val json = ArgsCodec(ArgsCodecConfig(0)).adapter(TaxiCalendarArgs::class.java).toJson(args)
                // The order of the two replace calls matters: a literal % first becomes %25 and
                // the encoder turns it into %2525, while + becomes %2B and then %252B. Replacing +
                // first would let the second call re-escape the % inside %2B.
                val encoded = URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                navController.navigate(
                    "taxiCalendarRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}", encoded),
                    navOptions { launchSingleTop = true },
                )
            } else if (p1 is AddCommentEvent) {
                val args = TaxiAddCommentArgs(p1.comment, p1.maxLength)
                val json = ArgsCodec(ArgsCodecConfig(0)).adapter(TaxiAddCommentArgs::class.java).toJson(args)
                val encoded = URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                navController.navigate(
                    "taxiAddComment/{argumentPlaceholder}".replace("{argumentPlaceholder}", encoded),
                    navOptions { launchSingleTop = true },
                )
            } else if (p1 is ActionOpenMain) {
                // Pops back to the main route while keeping it on the stack; if that route is not
                // on the stack, nothing is popped.
                navController.popBackStack("taxiMainRoute", false)
            } else if (p1 is NavigateEvent) {
                NavigationHelper.navigate(navController, p1.target)
            } else {
                // Questionnaire and id verification arguments go through the second controller
                // instead of the screen's own; any other argument type is ignored.
                val appNavController = secondCapture as NavController
                if (p1 is QuestionnaireArgs) {
                    QuestionnaireNavigator.navigate(appNavController, p1)
                } else if (p1 is IdVerificationRequiredArgs) {
                    IdVerificationNavigator.navigate(appNavController, p1)
                }
            }
            Unit
        }

        9 -> {
            // Same as case 7 for the ride screen: a non-ride event raises
            // NoWhenBranchMatchedException, and only the view model's ride id is passed on.
            if (p1 !is TaxiRideEvent) {
                throw NoWhenBranchMatchedException()
            }
            val rideId = (secondCapture as TaxiRideViewModel).args.rideId
            val args = CancelTaxiRideArgs(rideId)
            TaxiCancelNavigator.navigate(firstCapture as NavController, args)
            Unit
        }

        10 -> {
            val event = p1 as CommentScreenEvent
            val navController = firstCapture as NavController
            // Close and save both end by popping the comment route inclusively, so the screen
            // leaves the back stack either way. Save first writes the comment inside a mutable
            // snapshot, which applies the change to the order view model when the block ends.
            when (event) {
                is CloseComment -> Unit
                is SaveComment -> {
                    val comment = event.comment
                    val viewModel = secondCapture as TaxiOrderViewModel
                    Snapshot.withMutableSnapshot {
                        viewModel.comment = comment
                    }
                }
            }
            navController.popBackStack("taxiAddComment/{argumentPlaceholder}", true)
            Unit
        }

        11 -> {
            val item = p1 as TextFieldValue
            // With a limit of 3, typing abcd is dropped and the state keeps its previous text and
            // cursor; a pasted a newline b is dropped as well.
            val text = item.annotatedString.text
            // Accepts the edit only within the length limit and on a single line
            if (text.length <= (firstCapture as TaxiAddCommentViewModel).args.maxLength && !text.contains("\n")) {
                (secondCapture as MutableState<TextFieldValue>).value = item
            }
            Unit
        }

        12 -> {
            val notifier = firstCapture as Notifier
            val params = secondCapture as CardUpdateRequest
            // Reports a card update with the request's usage tokens, and the method type is fixed
            // to card whatever the request holds.
            val factory = notifier.requestFactory
            notifier.fireRequest(
                factory.createRequest(
                    PaymentAnalyticsEvent.PaymentMethodUpdate,
                    productUsageTokens = params.productUsageTokens,
                    paymentMethodType = "card",
                ),
            )
            Unit
        }

        13 -> {
            val notifier = firstCapture as Notifier
            val factory = notifier.requestFactory
            val request = secondCapture as MethodCreateRequest
            val typeCode = request.typeCode
            // Both the method type and the usage attribution come from the create request itself.
            val attribution = request.attribution()
            notifier.fireRequest(
                factory.createRequest(
                    PaymentAnalyticsEvent.PaymentMethodCreate,
                    productUsageTokens = attribution,
                    paymentMethodType = typeCode,
                ),
            )
            Unit
        }

        14 -> {
            val result = p1 as Result<*>
            val paymentResult = firstCapture as PaymentConfirmRequest
            // The type comes from the create request when it has one; only when that is absent or
            // has no type does the source request's raw type decide, and with neither it stays
            // null.
            var paymentMethodType: String? = paymentResult.methodCreateRequest?.typeCode
            if (paymentMethodType == null) {
                val source = paymentResult.sourceRequest
                // For example a source typed p24 is reported as p24, while a raw type outside the
                // list, say xyz, is reported as unknown.
                if (source != null) {
                    // Known source types are reported as they are, anything else as "unknown"
                    paymentMethodType = when (source.typeRaw) {
                        "bancontact" -> "bancontact"
                        "alipay" -> "alipay"
                        "sofort" -> "sofort"
                        "three_d_secure" -> "three_d_secure"
                        "wechat" -> "wechat"
                        "unknown" -> "unknown"
                        "eps" -> "eps"
                        "p24" -> "p24"
                        "card" -> "card"
                        "giropay" -> "giropay"
                        "ideal" -> "ideal"
                        "multibanco" -> "multibanco"
                        "sepa_debit" -> "sepa_debit"
                        else -> "unknown"
                    }
                }
            }
            val notifier = secondCapture as Notifier
            val factory = notifier.requestFactory
            // The error message is taken from the confirm result, so a successful and a failed
            // confirm send the same event with different error fields.
            val errorMessage = notifier.errorMessageOf(result)
            notifier.fireRequest(
                factory.createRequest(
                    PaymentAnalyticsEvent.PaymentIntentConfirm,
                    paymentMethodType = paymentMethodType,
                    errorMessage = errorMessage,
                ),
            )
            Unit
        }

        15 -> {
            val result = p1 as Result<*>
            val notifier = firstCapture as Notifier
            // Unlike case 14 there is no fallback to a source request, so a setup request without
            // a create request reports a null type.
            val paymentMethodType = (secondCapture as SetupConfirmRequest).methodCreateRequest?.typeCode
            val errorMessage = notifier.errorMessageOf(result)
            val factory = notifier.requestFactory
            notifier.fireRequest(
                factory.createRequest(
                    PaymentAnalyticsEvent.SetupIntentConfirm,
                    paymentMethodType = paymentMethodType,
                    errorMessage = errorMessage,
                ),
            )
            Unit
        }

        16 -> {
            val parcelable = p1 as Parcelable
            val handler = firstCapture as ResultHandler
            // The pending arguments must be stored under the handler's key before the result
            // arrives. If they are missing, the callback is still invoked, with a failure that
            // wraps an IllegalStateException and an unknown result.
            val pendingArgs = handler.argsStore.get(handler.key) as PendingArgs?
            val result = if (pendingArgs != null) {
                handler.resultMapper.map(pendingArgs.args, pendingArgs.mode, pendingArgs.requestCode, parcelable)
            } else {
                val illegalState = IllegalStateException("Arguments should have been initialized before handling result!")
                val message = ErrorMessageMapper.toMessage(illegalState)
                ResultFailure(illegalState, message, ResultUnknown)
            }
            (secondCapture as ResultCallback).invoke(result)
            Unit
        }

        17 -> {
            val suggestion = p1 as PlaceSuggestion
            val homeViewModel = secondCapture as TaxiHomeViewModel
            val callback = PlaceSelectionCallback(homeViewModel, 0)
            val viewModel = firstCapture as PlaceSearchViewModel
            // A negative focused index means no field is focused, and the suggestion is then
            // ignored.
            val intValue = (viewModel.focusedIndex.value as Number).toInt()
            if (intValue >= 0) {
                // The list is copied before the focused entry is replaced, and the view model gets
                // the new list by assignment inside a mutable snapshot instead of having the list
                // it already holds changed in place.
                val list = ArrayList(viewModel.places as Collection<Place>)
                val newPlace = Place(
                    suggestion.name,
                    suggestion.latitude,
                    suggestion.longitude,
                    suggestion.address,
                )
                list[intValue] = newPlace
                Snapshot.withMutableSnapshot {
                    viewModel.places = list
                }
                // Moves the focus to the first place that is still empty
                val index = list.indexOfFirst { place -> place.address.length == 0 }
                // With three places where only index 2 has an empty address, focus moves to 2;
                // when none is empty, focus stays put and the all-selected callback runs below.
                if (index >= 0) {
                    viewModel.mutableFocusedIndex.value = index
                }
                val fields = viewModel.fields
                val placeListItem = fields[intValue] as PlaceListItem
                val text = newPlace.name
                val length = text.length
                // The cursor goes to the end of the chosen name, so a seven-letter name gives the
                // collapsed range 7 to 7.
                val formFieldValue = TextFieldValue(text, TextRange(length, length))
                // The list item is replaced, not edited, keeping its id and changing only the
                // shown text.
                fields[intValue] = PlaceListItem(placeListItem.id, formFieldValue)
                if (index < 0) {
                    viewModel.onAllPlacesSelected(callback)
                }
            }
            Unit
        }

        // The keyboard is hidden if a controller is present, then the captured action runs; a null
        // controller skips only the hide.
        18 -> {
            (firstCapture as SoftwareKeyboardController?)?.hide()
            (secondCapture as () -> Unit).invoke()
            Unit
        }

        // Passes both captures and the typed string straight through and returns whatever that
        // call returns.
        19 -> f(firstCapture as Answer, secondCapture as (Answer) -> Unit, p1 as String)

        20 -> {
            val builder = p1 as NavOptionsBuilder
            // Both enter and exit animations are set to 0, so the switch has no transition.
            builder.anim {
                enter = 0
                exit = 0
            }
            val destination = firstCapture as NavDestination
            // Only graph destinations change the back stack. If the current screen's parent
            // appears in the target graph's hierarchy nothing is popped; otherwise the stack is
            // popped up to the start destination with saveState set, so the popped screens' state
            // is saved.
            if (destination is NavGraph) {
                val navController = secondCapture as NavController
                // Pops up to the start destination unless the current screen already belongs to this graph
                if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                    builder.popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
            }
            Unit
        }

        21 -> {
            val backStackEntry = p1 as NavBackStackEntry
            val destination = backStackEntry.destination
            val navOptions = secondCapture as NavOptions?
            val navigator = firstCapture as Navigator<NavDestination>
            // Yields the entry to keep: null when the navigator returns no destination, the same
            // entry when it returns the requested destination, or a new entry for a different
            // destination, with that destination's default arguments added to the original ones.
            val navigatedTo = navigator.navigate(destination, backStackEntry.arguments, navOptions, null)
            when (navigatedTo) {
                null -> null
                destination -> backStackEntry
                else -> navigator.state.createBackStackEntry(
                    navigatedTo,
                    navigatedTo.addInDefaultArgs(backStackEntry.arguments),
                )
            }
        }

        22 -> CleanupHandle(14, firstCapture, secondCapture)

        23 -> {
            val scope = p1 as DisposableEffectScope
            (firstCapture as NavController).setLifecycleOwner(secondCapture as LifecycleOwner)
            scope.onDispose { }
        }

        24 -> {
            val urls = p1 as ReturnUrls
            val url = secondCapture as String
            val viewModel = firstCapture as PaymentSheetViewModel
            val savedPaymentResult = viewModel.savedPaymentResult
            val dispatcher = viewModel.dispatcher
            // URLs are matched by substring with success checked first, so a URL that contains
            // both the success and the cancel URL counts as success. The saved result type picks
            // the completion, and false is passed for success, true for cancel. A saved result of
            // none of the three types launches nothing.
            if (url.contains(urls.successUrl)) {
                when (savedPaymentResult) {
                    is PaymentMethodRequested ->
                        viewModel.viewModelScope.launch(dispatcher) { viewModel.completePaymentMethod(false) }

                    is PaymentIntentSaved ->
                        viewModel.viewModelScope.launch(dispatcher) { viewModel.completePaymentIntent(false) }

                    is SetupIntentResulted ->
                        viewModel.viewModelScope.launch { viewModel.completeSetupIntent(url) }
                }
            } else if (url.contains(urls.cancelUrl)) {
                // Setup intents run without the view model's dispatcher in both cases; on success
                // the URL itself is passed on, and a URL matching neither success nor cancel goes
                // to the view model's general redirect handling.
                when (savedPaymentResult) {
                    is PaymentMethodRequested ->
                        viewModel.viewModelScope.launch(dispatcher) { viewModel.completePaymentMethod(true) }

                    is PaymentIntentSaved ->
                        viewModel.viewModelScope.launch(dispatcher) { viewModel.completePaymentIntent(true) }

                    is SetupIntentResulted ->
                        viewModel.viewModelScope.launch { viewModel.cancelSetupIntent() }
                }
            } else {
                viewModel.viewModelScope.launch { viewModel.handleRedirect(url) }
            }
            Unit
        }

        25 -> {
            val controller = secondCapture as SearchController
            (firstCapture as CoroutineScope).launch { controller.refresh() }
            Unit
        }

        26 -> {
            val holder = firstCapture as SettingsHolder
            val deserializer = secondCapture as DeserializationStrategy<Any?>
            val text = p1 as String
            // Decoding errors are caught and returned as a failed Result, not thrown, so the
            // caller gets the Result wrapper and must unwrap it.
            runCatching { (holder.json as Json).decodeFromString(deserializer, text) }
        }

        27 -> {
            // The new value is the opposite of the captured state's value, not of the toggle's
            // own: with that state false, checked becomes true whatever it held before.
            val toggled = !((secondCapture as MutableState<*>).value as Boolean)
            (firstCapture as ToggleState).checked.value = toggled
            Unit
        }

        28 -> {
            // Same flip as case 27, applied to a different holder type.
            val toggled = !((secondCapture as MutableState<*>).value as Boolean)
            (firstCapture as ToggleHolder).checked.value = toggled
            Unit
        }

        else -> {
            // Registers the view model's receiver for the SMS retrieved broadcast. It is exported
            // so another process can deliver it, and it only accepts senders that hold the given
            // permission. The returned handle is built from the view model and the same context.
            val viewModel = firstCapture as SmsVerificationViewModel
            val smsReceiver = viewModel.smsReceiver
            val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            val context = secondCapture as Context
            ContextCompat.registerReceiver(
                context,
                smsReceiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
            Logging.tree.log()
            CleanupHandle(19, viewModel, context)
        }
    }
}
