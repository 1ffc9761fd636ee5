/*
 * Packs many small callbacks into one Function1. Each instance fixes an integer tag at
 * construction and holds up to four captured values, and invoke casts those slots to whatever that
 * tag's branch expects. The fields never change, so an instance always runs the same branch. A
 * slot holding the wrong type for its tag fails at the cast inside invoke, not at construction.
 * Tags 0 to 14 have their own branches, and any other value falls through to the support-item
 * branch at the end.
 */
package app.rider.ui2

import app.taxi.screens.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import auth.AuthRefreshTask
import auth.AuthResult
import app.collect.RideBookingTask
import app.collect.RideCancelTask
import app.collect.RideDetails
import app.collect.RideDismissTask
import booking.RideRequestViewModel
import app.collect.RideRetryTask
import callbacks.PermissionStateLambda
import chat.ChatMessage
import conversation.ConversationArgs
import core.AppServices
import core.ValueHolder
import customer.CustomerTypes
import device.DeviceInfo
import app.inject.ApplicationComponent
import effects.TaskResult
import events.SupportEvent
import forms.FormFieldController
import app.media.TaggedHandler
import app.payment2.ConversationFactory
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import java.util.concurrent.TimeUnit
import app.multi.ValueListener
import logging.Logger2
import maps.MapUtils
import navigation.effects.Navigator
import requests.RequestExecutor
import app.ride.taxi.RideMapState
import ride.RideViewModel
import ride.RideViewModelCallback
import tormevan.rider.data.support.CallSupportScreenItem
import tormevan.rider.data.support.ChatSupportScreenItem
import tormevan.rider.data.support.EmailSupportScreenItem
import tormevan.rider.data.support.TutorialSupportScreenItem
import tormevan.rider.data.support.WebSupportScreenItem
import tormevan.rider.data.support.WebTypeData
import tormevan.rider.data.taxi.TaxiRide
import tormevan.rider.data.tutorial.TutorialStep
import tormevan.rider.data.user.User
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.feature.support.SupportArgs
import app.multi.ResultSink
import store.LocalStore
import strings.StringResolver
import app.location.ui.SupportEventCall
import app.location.ui.SupportEventCancel
import app.location.ui.SupportEventChat
import app.location.ui.SupportEventWeb
import app.location.ui.SupportViewModel
import supportitems.ChatScreenItem
import supportitems.SupportScreenItem
import supportscreen.ChatSupportEvent
import supportscreen.SupportViewState
import supportscreen.TutorialSupportEvent
import supportscreen.WebSupportEvent
import app.map.TutorialStepper
import app.map.TutorialTimer
import video.VideoCompletionListener
import video.VideoPreparedListener

// Single callback class whose behaviour is selected by [tag]; the slots hold the captured values.
class DispatchLambda : Function1<Any?, Any?> {
    /**
     * Fixed at construction: the four-Function0 constructor always sets it to 1, and the other
     * constructors take it as their last argument.
     */
    @JvmField val tag: Int
    /**
     * The slots mean different things for each tag; for example, tag 0 reads slot3 as the
     * permission state and slot1, slot2 and slot4 as callbacks, while tag 1 reads all four as
     * no-argument handlers.
     */
    @JvmField val slot1: Any?
    @JvmField val slot2: Any?
    @JvmField val slot3: Any?
    @JvmField val slot4: Any?

    constructor(slot1: Function0<*>, slot2: Function0<*>, slot3: Function0<*>, slot4: Function0<*>) {
        // Tag 1 routes support events, so the four functions are the chat, call, cancel and web
        // handlers, in that order.
        tag = 1
        this.slot1 = slot1
        this.slot2 = slot2
        this.slot3 = slot3
        this.slot4 = slot4
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val u = Unit
        // Branches that only cause side effects return Unit; the others return the object they
        // build or whatever their delegate returns.
        when (tag) {
            0 -> {
                val granted = arg as Boolean
                val state = this.slot3 as PermissionState
                // The rationale flag is read before the states are updated so that it can be
                // compared with the refreshed value further down.
                val showedRationale = state.shouldShowRationale()
                state.grantedState.setValue(granted)
                // The rationale flag is refreshed with the same call the lifecycle observer uses,
                // and the permission is then marked as requested.
                state.rationaleState.setValue(d2.e_2.k(state.activity, state.permission))
                state.requestedState.setValue(true)
                // If granted, slot1 runs. On denial, slot2 runs only when a rationale was due
                // before the request and is no longer due after it (true before, false after). A
                // denial that leaves the flag unchanged runs neither handler.
                if (granted) {
                    val onGranted = this.slot1 as Function0<*>
                    onGranted.invoke()
                } else if (showedRationale && !state.shouldShowRationale()) {
                    val onDenied = this.slot2 as Function0<*>
                    onDenied.invoke()
                }
                // slot4 always receives the raw result, after any granted or denied handler has
                // run.
                val callback = this.slot4 as Function1<Any?, Any?>
                callback.invoke(granted)
                return u
            }
            1 -> {
                val event = arg as SupportEvent
                // Only these four event classes have handlers; any other SupportEvent is ignored
                // and Unit is returned.
                when {
                    event is SupportEventChat -> { val onChat = this.slot1 as Function0<*>; onChat.invoke() }
                    event is SupportEventCall -> { val onCall = this.slot2 as Function0<*>; onCall.invoke() }
                    event is SupportEventCancel -> { val onCancel = this.slot3 as Function0<*>; onCancel.invoke() }
                    event is SupportEventWeb -> { val onWeb = this.slot4 as Function0<*>; onWeb.invoke() }
                    else -> Unit
                }
                return u
            }
            2 -> {
                // The argument is only checked by the cast and is not otherwise used; the view
                // model is assembled from the component's providers and the captured slots.
                arg as Z2.c_2
                val deps = this.slot3 as ApplicationComponent
                val analytics = deps.analyticsReporter
                val tutorialLocalStore = deps.localStoreProvider.get() as LocalStore
                val deviceInfo = deps.deviceInfoProvider.get() as DeviceInfo
                val app1 = deps.appServicesProvider.get() as AppServices
                val pm = app1.config
                val videoLogger = TaggedHandler(deviceInfo.first, deviceInfo.second, pm, 3)
                val logger2 = deps.loggerProvider.get() as Logger2
                val navigator = deps.navigatorProvider.get() as Navigator
                val viewModelState = deps.valueHolderProvider.get() as ValueHolder
                val screenArg = this.slot1 as ChatMessage
                val onTutorialExit = this.slot4 as Function1<Any?, Any?>
                val onChatAction = this.slot2 as Function1<Any?, Any?>
                val tutorialArgs = deps.screenContext
                // Argument order matters here: slot4 is passed before slot2, following the view
                // model constructor's parameter order.
                return SupportViewModel(
                    analytics,
                    screenArg,
                    tutorialLocalStore,
                    videoLogger,
                    logger2,
                    navigator,
                    tutorialArgs,
                    viewModelState,
                    onTutorialExit,
                    onChatAction,
                )
            }
            3 -> {
                val result = arg as String
                val lifecycle = this.slot3 as Lifecycle
                // The result is ignored unless the lifecycle is at least STARTED, so a result that
                // arrives while the screen is stopped leaves both the selection and the dialog
                // unchanged.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // A key that matches no CustomerTypes entry falls back to the value in slot1,
                    // so an unknown string selects that default.
                    val parsed = CustomerTypes.values().find { it.key == result } ?: this.slot1 as CustomerTypes
                    val customerTypeState = this.slot2 as androidx.compose.runtime.MutableState<Any?>
                    customerTypeState.setValue(parsed)
                    val showDialog = this.slot4 as androidx.compose.runtime.MutableState<Any?>
                    // The dialog flag is cleared only after the new selection has been stored.
                    showDialog.setValue(false)
                    return u
                } else {
                    return u
                }
            }
            4 -> {
                arg as E0.I_2
                // Any value below 1, such as 0 or a negative number, means no timer is created.
                val exitAfterSeconds = (this.slot3 as E0.k0_2).f()
                val timer: CountDownTimer? = if (exitAfterSeconds < 1) {
                    null
                } else {
                    // The seconds are converted to milliseconds (5 seconds gives 5000 ms), and the
                    // timer is started before it is returned.
                    TutorialTimer(
                        this.slot1 as TutorialStepper,
                        this.slot2 as StringResolver,
                        this.slot4 as androidx.compose.runtime.MutableState<Any?>,
                        TimeUnit.SECONDS.toMillis(exitAfterSeconds.toLong()),
                    ).apply { start() }
                }
                // The started timer, or null, is returned inside a TaskResult.
                return TaskResult(5, timer)
            }
            5 -> {
                val text = arg as String
                val listener = this.slot4 as ValueListener
                val conversationArgs = this.slot3 as ConversationArgs
                val result = ConversationFactory.create(
                    text,
                    conversationArgs,
                    this.slot1 as ResultSink,
                    this.slot2 as FormFieldController,
                    listener,
                )
                // The factory's result is wrapped with false and captured, together with the
                // session, by the callback passed to the refresh task.
                val authResult = AuthResult(result, false)
                val session = conversationArgs.session
                val onTutorialStepComplete = PermissionStateLambda(20, session, authResult)
                // Starts the refresh only once per session.
                if (!session.started.getAndSet(true)) {
                    // Later sends on the same session still create the message and the callback,
                    // but they launch nothing.
                    ri.B_2.A(session.scope, null, 0, AuthRefreshTask(onTutorialStepComplete, session, null), 3)
                }
                return u
            }
            6 -> {
                val userChoice = arg as String
                // The payment and ride ids are read from the state holders when the choice
                // arrives; either can be null, and a null is passed on to the booking task as is.
                val selectedPaymentMethod = (this.slot1 as androidx.compose.runtime.MutableState<Any?>).getValue() as SelectedPaymentMethod?
                val paymentId = selectedPaymentMethod?.id
                val rideId = (this.slot2 as androidx.compose.runtime.MutableState<Any?>).getValue() as String?
                val rideViewModel = this.slot4 as RideViewModel
                val bindAssistantToChat = RideViewModelCallback(rideViewModel, 5)
                val viewModel = this.slot3 as RideRequestViewModel
                val notification = viewModel.details.getValue() as RideDetails?
                val scope = androidx.lifecycle.v0_2.i(viewModel)
                val eventType = RideRetryTask(viewModel, null)
                val onRequestChanged = RideBookingTask(viewModel, userChoice, notification, paymentId, rideId, null)
                val onChatEvent = RideCancelTask(viewModel, bindAssistantToChat, null)
                val onTriggerAssistant = RideDismissTask(viewModel, 3)
                // The four tasks built above are handed to the request executor along with the
                // view model's request holder and scope.
                RequestExecutor.launchRequest(viewModel.requests, scope, eventType, onRequestChanged, onChatEvent, null, onTriggerAssistant, 16)
                return u
            }
            7 -> {
                arg as E0.I_2
                val markerOptions = G8.m_2()
                val taxiRide = this.slot2 as TaxiRide
                markerOptions.a = taxiRide.vehicle.location.toLatLng()
                markerOptions.e = 0.5f
                markerOptions.f = 1.0f
                markerOptions.n = 101.0f
                markerOptions.h = false
                // Adding the marker can return null. The null is still stored in slot4 and
                // returned, and the tag string is set only on a real marker.
                val mapMarker = (this.slot3 as E8.g_2).a(markerOptions)
                mapMarker?.i("taxi")
                (this.slot4 as androidx.compose.runtime.MutableState<Any?>).setValue(mapMarker)
                val iconCallback = AnalyticsEvent(0, mapMarker)
                val iconUrl = taxiRide.vehicle.iconUrl
                // The icon URL is handed to MapUtils together with a callback that captures the
                // same marker.
                MapUtils.loadIcon(this.slot1 as Context, iconUrl, iconCallback)
                return RideMapState(mapMarker, 4)
            }
            8 -> {
                val context = arg as Context
                val videoView = VideoView(context)
                val step = this.slot3 as TutorialStep
                val videoUri = step.videoUrl
                // A null video URL is replaced with a fixed string before parsing, so setVideoURI
                // always receives a Uri.
                videoView.setVideoURI(Uri.parse(videoUri ?: ""))
                videoView.seekTo(1)
                videoView.requestFocus(0)
                videoView.setMediaController(null)
                val videoComplete = this.slot1 as androidx.compose.runtime.MutableState<Any?>
                // Completion and prepared events write into the states held in slot1 and slot2,
                // and the view itself is published through slot4 before it is returned.
                videoView.setOnCompletionListener(VideoCompletionListener(videoComplete))
                val videoPrepared = this.slot2 as androidx.compose.runtime.MutableState<Any?>
                videoView.setOnPreparedListener(VideoPreparedListener(videoPrepared))
                val videoViewState = this.slot4 as androidx.compose.runtime.MutableState<Any?>
                videoViewState.setValue(videoView)
                return videoView
            }
            // Tags 9 to 13 only forward their argument and slots, by position, to a single library
            // function and return its result.
            9 -> {
                val result = arg as h.a_2
                val x = this.slot4 as Function1<Any?, Any?>
                val text = this.slot1 as String?
                return CameraInputButtonKt.g(x, this.slot3 as Context, text, this.slot2 as androidx.compose.runtime.MutableState<Any?>, result)
            }
            10 -> {
                val builder = arg as l4.y_2
                return HelpCenterScreenKt.c(this.slot3 as HelpCenterViewModel, this.slot1 as List<*>, this.slot2 as l4.A_2, this.slot4 as Context, builder)
            }
            11 -> {
                val scope = arg as q0.Y_2
                val questionState = this.slot3 as QuestionState
                val function1 = this.slot4 as Function1<Any?, Any?>
                return QuestionComponentKt.b(questionState, function1, this.slot1 as q1.N0_2, this.slot2 as V0.i_2, scope)
            }
            12 -> {
                val optionValue = arg as String
                val function1 = this.slot4 as Function1<Any?, Any?>
                return SingleChoiceQuestionKt.f(this.slot3 as V0.i_2, this.slot1 as androidx.compose.runtime.MutableState<Any?>, function1, this.slot2 as String?, optionValue)
            }
            13 -> {
                val ctaStyle = this.slot2 as MediaPickerButtonCTAStyle
                val list = arg as List<*>
                val function1 = this.slot4 as Function1<Any?, Any?>
                val launcher = this.slot1 as f.j_2
                return MediaPickerButtonKt.d(this.slot3 as ri.z_2, function1, launcher, ctaStyle, list)
            }
            14 -> {
                // The flag in the slot3 holder is set before the forwarding call, so it is already
                // true even if that call throws.
                val entry = arg as l4.k_2
                (this.slot3 as kotlin.jvm.internal.r_2).a = true
                val list = Qh.w_2.a
                (this.slot1 as q4.e_2).a(this.slot2 as l4.w_2, this.slot4 as Bundle?, entry, list)
                return u
            }
            else -> {
                // This branch is reached for any tag not listed above. The argument must be a
                // SupportScreenItem, or the cast fails.
                val event = arg as SupportScreenItem
                val isTutorial = event is TutorialSupportScreenItem
                val viewState = this.slot3 as SupportViewState
                val supportHandler = this.slot4 as Function1<Any?, Any?>
                val args: SupportArgs = viewState.args
                when {
                    // Tutorial items are checked first and only pass the args key to the slot4
                    // handler.
                    isTutorial -> supportHandler.invoke(TutorialSupportEvent(args.key))
                    event is WebSupportScreenItem -> {
                        val webType: WebTypeData = (event as WebSupportScreenItem).webData
                        val url = webType.url
                        // These links are opened by their own apps instead of the in-app web screen.
                        val opensExternalApp = oi.v_2.r(url, "tg://", false) || oi.v_2.r(url, "whatsapp://", false) || oi.v_2.r(url, "viber://", false)
                        if (opensExternalApp) {
                            val external = Uri.parse(url)
                            val intent = Intent("android.intent.action.VIEW", external)
                            // If no installed app handles the link, the exception is caught and
                            // the tap simply has no effect.
                            try {
                                (this.slot1 as Context).startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                w.q0_2.e()
                                T9.b_2.a().c(e)
                            }
                        } else {
                            // All other URLs go to the slot4 handler together with the item's
                            // title.
                            val defaultTitle = webType.title
                            supportHandler.invoke(WebSupportEvent(url, defaultTitle))
                        }
                    }
                    event is EmailSupportScreenItem -> {
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        // The address is wrapped in a one-element array because the email extra
                        // expects a String array.
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf((event as EmailSupportScreenItem).email.address))
                        val errorSubject = args.reference
                        // A subject is added only when the args carry a reference; for a reference
                        // R1 it reads as the resolved feedback.subject text followed by " - R1".
                        if (errorSubject != null) {
                            val template = this.slot2 as StringResolver
                            intent.putExtra("android.intent.extra.SUBJECT", String.format("%s - %s", template.getString("feedback.subject"), errorSubject))
                        }
                        // Gmail is tried first; if it is missing, the package restriction is
                        // cleared and the same intent is tried again with any app.
                        intent.setPackage("com.google.android.gm")
                        try {
                            (this.slot1 as Context).startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                intent.setPackage(null)
                                (this.slot1 as Context).startActivity(intent)
                            } catch (retryError: ActivityNotFoundException) {
                                w.q0_2.e()
                                T9.b_2.a().c(retryError)
                            }
                        }
                    }
                    event is ChatSupportScreenItem -> {
                        // The current user is read from the session; if there is none, nothing is
                        // sent to the handler.
                        val user = (viewState.userSession.user as ui.O0_2).getValue() as User?
                        user?.let { supportHandler.invoke(ChatSupportEvent(it)) }
                    }
                    event is CallSupportScreenItem -> {
                        // Any exception raised while building or starting the dial intent is
                        // caught here, not only a missing activity.
                        try {
                            val intent = Intent("android.intent.action.DIAL")
                            intent.addFlags(268435456)
                            intent.setData(Uri.parse("tel:" + (event as CallSupportScreenItem).phone.number))
                            (this.slot1 as Context).startActivity(intent)
                        } catch (e: Exception) {
                            w.q0_2.e()
                            T9.b_2.a().c(e)
                        }
                    }
                    // Plain chat items are accepted without any action; any other item type
                    // reaches the throw.
                    event is ChatScreenItem -> Unit
                    else -> throw A8.b_2()
                }
                return u
            }
        }
    }

    /**
     * The generic constructors all take the tag last and differ only in which slot each argument
     * position fills.
     */
    constructor(slot3: Any?, slot1: Any?, slot2: Any?, slot4: Any?, tag: Int) {
        this.tag = tag
        this.slot3 = slot3
        this.slot1 = slot1
        this.slot2 = slot2
        this.slot4 = slot4
    }

    /**
     * This variant requires slot4 to be a Function1, matching the branches that call it as a
     * callback.
     */
    constructor(slot3: Any?, slot1: Any?, slot4: Function1<*, *>, slot2: Any?, tag: Int) {
        this.tag = tag
        this.slot3 = slot3
        this.slot1 = slot1
        this.slot4 = slot4
        this.slot2 = slot2
    }

    /**
     * This is the same as the variant above with slot4 in the second position; slot1 and slot2
     * move back one place.
     */
    constructor(slot3: Any?, slot4: Function1<*, *>, slot1: Any?, slot2: Any?, tag: Int) {
        this.tag = tag
        this.slot3 = slot3
        this.slot4 = slot4
        this.slot1 = slot1
        this.slot2 = slot2
    }

    /**
     * This variant takes the Function1 first, which suits call sites that pass the callback before
     * the other captured values.
     */
    constructor(slot4: Function1<*, *>, slot3: Any?, slot1: Any?, slot2: Any?, tag: Int) {
        this.tag = tag
        this.slot4 = slot4
        this.slot3 = slot3
        this.slot1 = slot1
        this.slot2 = slot2
    }
}
