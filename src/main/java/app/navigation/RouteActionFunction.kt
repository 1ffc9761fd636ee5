/*
 * Runs one bound UI action, chosen by the integer type, against the receiver held by the
 * superclass. invoke casts that receiver to the class the chosen branch needs, so a type paired
 * with a receiver of another class fails with ClassCastException. Most branches dispatch a
 * navigation command, update view-model state, finish an activity or start a request, and then
 * return Unit. Types 4 and 6 return a value instead. Any type outside 0 to 28 falls through to the
 * scanner branch.
 */
package app.navigation

import android.app.Activity
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionCallback
import app.contentcapture.CaptureSessionWrapper
import app.coroutines.CoroutineTools
import app.formresult.CompletedFormResult
import app.formresult.FormSelectionResult
import app.ui.handlers.MultiCaseHandler
import app.hostview.FocusHostView
import app.navhelpers.NavigationShortcuts
import app.navoptions.NavigationOptions
import app.payment.PaymentViewModel
import app.paymentmethods.PaymentMethodCode
import app.paymentmethods.PaymentMethodsViewModel
import app.paymentsheet.SheetCoordinator
import app.paymentsheet.SheetNavigator
import app.paymentsheet.SheetScreen
import app.phoneconfirmation.PhoneConfirmationErrorHandler
import app.phoneconfirmation.PhoneConfirmationRequestBlock
import app.phoneconfirmation.PhoneConfirmationStartHandler
import app.phoneconfirmation.PhoneConfirmationSuccessHandler
import phoneconfirmation.PhoneConfirmationViewModel
import app.profile.EmailUpdateErrorHandler
import app.profile.EmailUpdateRequest
import app.profile.EmailUpdateSuccessHandler
import app.profile.ProfileState
import app.profile.ProfileStateReducer
import app.profile.ProfileViewModel
import app.requests.RequestRunner
import app.routing.NavigateCommand
import app.routing.PopBackCommand
import app.scanner.ScannerLaunchBlock
import app.scanner.ScannerViewModel
import app.sheets.SheetController
import app.viewapi29.ViewApi29
import app.viewapi30.ViewApi30
import app.viewmodel.ViewModelStateHelpers
import app.visibility.VisibilityHolder
import app.zones.ZoneDetailsViewModel
import com.stripe.android.paymentelement.embedded.form.FormActivity
import kotlin.jvm.internal.i_2

// Each type value selects one bound action that is run on the receiver.
public class RouteActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val type: Int
) : i_2(arity, flags, owner, boundReceiver, name, signature), ActionCallback {
    /**
     * Returns Unit for every branch except two: type 4 returns a capture wrapper or null, and type
     * 6 returns the host view's current value.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (type) {
            // Pops back to the wrong-email route with the flag set to true, through the
            // RouteViewModel's navigator.
            0 -> {
                val viewModel = receiver as RouteViewModel
                viewModel.navigator.dispatch(PopBackCommand("wrongEmailRoute", true))
                return unit
            }

            // Types 1 and 2 behave the same: both pop back to the payment error route.
            1, 2 -> {
                val viewModel = receiver as PaymentViewModel
                viewModel.navigator.dispatch(PopBackCommand("paymentErrorRoute", true))
                return unit
            }

            3 -> {
                val viewModel = receiver as ZoneDetailsViewModel
                // The route passed is the pattern with its placeholder, not a route filled in with
                // an argument.
                viewModel.navigator.dispatch(PopBackCommand("zoneInfoRoute/{argumentPlaceholder}", true))
                return unit
            }

            // Returns null when the SDK is below 29 or the view has no capture session. On 29 the
            // session is wrapped without the enable step. From 30 on, content capture is enabled
            // first, so the session lookup follows it.
            4 -> {
                val view = receiver as View
                var captureSession: CaptureSessionWrapper? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30.enableContentCapture(view)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = ViewApi29.contentCaptureSession(view)
                    if (session != null) {
                        captureSession = CaptureSessionWrapper(session, view)
                    }
                }
                return captureSession
            }

            5 -> {
                (receiver as FocusHostView).let {
                    // Clears focus when the view itself is focused or any descendant holds focus.
                    // A view with no focus in its subtree is left alone.
                    if (it.isFocused || it.hasFocus()) {
                        it.clearFocus()
                    } else if (it.hasFocus()) {
                        it.findFocus()?.clearFocus()
                        it.clearFocus()
                    }
                    return unit
                }
            }

            6 -> {
                // Hands back whatever the host view reports as its current value, unchanged.
                return (receiver as FocusHostView).currentValue()
            }

            // Types 7 and 8 report CompletedFormResult. putExtra returns the same intent, so the
            // activity's own launching intent is modified and sent back as the result data.
            // setResult runs before finish so the result is in place when the activity closes.
            7, 8 -> {
                val activity = receiver as FormActivity
                FormActivity.p
                activity.setResult(
                    Activity.RESULT_OK,
                    activity.intent.putExtra(
                        "extra_activity_result",
                        CompletedFormResult
                    )
                )
                activity.finish()
                return unit
            }

            9 -> {
                val activity = receiver as FormActivity
                FormActivity.p
                // Takes the same result path as 7 and 8, but the extra is a FormSelectionResult
                // built from null and true.
                val value = FormSelectionResult(null, true)
                activity.setResult(
                    Activity.RESULT_OK,
                    activity.intent.putExtra(
                        "extra_activity_result",
                        value
                    )
                )
                activity.finish()
                return unit
            }

            10 -> {
                val viewModel = receiver as PaymentMethodsViewModel
                // The scope goes to CoroutineTools.cancel before the pop, so that call has
                // finished before navigation is dispatched.
                CoroutineTools.cancel(viewModel.viewModelScope, null)
                viewModel.navigator.dispatch(PopBackCommand("paymentMethodRoute/{argumentPlaceholder}", true))
                return unit
            }

            11 -> {
                val viewModel = receiver as PaymentMethodsViewModel
                val code = viewModel.selectedCode()
                // Only ADD_BANCONTACT and ADD_IDEAL open the payment error route; any other code
                // goes straight to finishSelection. Example: with ADD_IDEAL selected, the
                // NavigateCommand is dispatched first and finishSelection runs after it.
                if (code != PaymentMethodCode.of("ADD_BANCONTACT") && code != PaymentMethodCode.of(
                        "ADD_IDEAL"
                    )
                ) {
                    viewModel.finishSelection()
                    return unit
                }
                viewModel.navigator.dispatch(
                    NavigateCommand(
                        "paymentErrorRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                viewModel.finishSelection()
                return unit
            }

            12 -> {
                (receiver as PaymentMethodsViewModel).finishSelection()
                return unit
            }

            // Type 13 sets the holder's state to true, while types 14 and 15 set it to false.
            13 -> {
                (receiver as VisibilityHolder).let {
                    it.state.update(true)
                    return unit
                }
            }

            14, 15 -> {
                (receiver as VisibilityHolder).let {
                    it.state.update(false)
                    return unit
                }
            }

            16 -> {
                (receiver as SheetController).dismiss()
                return unit
            }

            17 -> {
                (receiver as SheetCoordinator).let {
                    // The sheet navigator is fetched from its provider only when the list is
                    // empty. A non-empty list leaves the sheet where it is.
                    if ((it.stateHolder.listState.items.invoke() as List<*>).isEmpty()) {
                        (it.navigatorProvider.get() as SheetNavigator).navigateTo(SheetScreen.EMPTY_STATE)
                    }
                    return unit
                }
            }

            18 -> {
                val viewModel = receiver as PhoneConfirmationViewModel
                // Pops back to the phone confirmation route pattern through NavigationShortcuts,
                // passing the view model's navigator last.
                NavigationShortcuts.popBackTo(
                    "phoneConfirmationRoute/{argumentPlaceholder}",
                    true,
                    null,
                    12,
                    viewModel.navigator
                )
                return unit
            }

            19 -> {
                val viewModel = receiver as PhoneConfirmationViewModel
                val scope = viewModel.viewModelScope
                // Runs the confirmation request in the view-model scope with start, request,
                // success and error handlers, each built from this view model.
                RequestRunner.execute(
                    viewModel.confirmationRequest,
                    scope,
                    PhoneConfirmationStartHandler(viewModel, null),
                    PhoneConfirmationRequestBlock(viewModel, null),
                    PhoneConfirmationSuccessHandler(viewModel, null),
                    PhoneConfirmationErrorHandler(viewModel, null),
                    null,
                    32
                )
                return unit
            }

            20 -> {
                (receiver as PhoneConfirmationViewModel).resend()
                return unit
            }

            21 -> {
                val viewModel = receiver as ProfileViewModel
                // The state is read once; the email text and this snapshot are both used below, so
                // later state updates do not change what is checked or sent.
                val value = viewModel.screenState.state.value as ProfileState
                val email = value.email.text
                // An empty email short-circuits before the pattern check, and text without an @
                // sign fails Patterns.EMAIL_ADDRESS. Either way the state is updated, the
                // wrong-email route opens and no request starts.
                if (email.length <= 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ViewModelStateHelpers.updateState(viewModel, MultiCaseHandler(14, value))
                    viewModel.navigator.dispatch(
                        NavigateCommand(
                            "wrongEmailRoute",
                            NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                            null
                        )
                    )
                    return unit
                }
                // The reducer update runs before the request starts. EmailUpdateRequest still gets
                // the snapshot read above, not this updated state.
                ViewModelStateHelpers.updateState(viewModel, ProfileStateReducer(4))
                val scope = viewModel.viewModelScope
                RequestRunner.execute(
                    viewModel.emailRequest,
                    scope,
                    null,
                    EmailUpdateRequest(viewModel, email, value, null),
                    EmailUpdateSuccessHandler(viewModel, null),
                    EmailUpdateErrorHandler(viewModel, null),
                    null,
                    34
                )
                return unit
            }

            // Types 22 and 24 through 27 each push one profile-area route with identical
            // navigation options and no extra argument.
            22 -> {
                (receiver as ProfileViewModel).navigator.dispatch(
                    NavigateCommand(
                        "deleteAccountRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                return unit
            }

            23 -> {
                val viewModel = receiver as ProfileViewModel
                // Pops back to the profile route itself through NavigationShortcuts, with the same
                // flag and numeric arguments as type 18.
                NavigationShortcuts.popBackTo("profileRoute", true, null, 12, viewModel.navigator)
                return unit
            }

            24 -> {
                (receiver as ProfileViewModel).navigator.dispatch(
                    NavigateCommand(
                        "changeLanguageRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                return unit
            }

            25 -> {
                (receiver as ProfileViewModel).navigator.dispatch(
                    NavigateCommand(
                        "legalDocsRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                return unit
            }

            26 -> {
                (receiver as ProfileViewModel).navigator.dispatch(
                    NavigateCommand(
                        "deleteCardRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                return unit
            }

            27 -> {
                (receiver as ProfileViewModel).navigator.dispatch(
                    NavigateCommand(
                        "logoutRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        null
                    )
                )
                return unit
            }

            28 -> {
                val viewModel = receiver as ScannerViewModel
                // Type 28 pushes the no-camera route with the same options used by the profile
                // routes.
                val command = NavigateCommand(
                    "noCameraFoundRoute",
                    NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                    null
                )
                viewModel.navigator.dispatch(command)
                return unit
            }

            else -> {
                // This branch is reached for type 29 and for any other unlisted value, negatives
                // included. It passes ScannerLaunchBlock to CoroutineTools.launch with the
                // view-model scope and returns Unit right after that call.
                val viewModel = receiver as ScannerViewModel
                CoroutineTools.launch(viewModel.viewModelScope, null, 0, ScannerLaunchBlock(viewModel, null), 3)
                return unit
            }
        }
    }
}
