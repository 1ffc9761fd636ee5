/*
 * Routes a single-argument call to one of several actions, chosen by the integer opcode fixed at
 * construction. The receiver and argument fields carry the objects that each action needs. Each
 * branch casts p1, receiver and argument to its own types, so an opcode paired with the wrong
 * objects fails with a ClassCastException at the first cast. Most branches run a side effect and
 * return Unit, but opcodes 4, 5 and 6 return a launcher, a screen model and a list item. State
 * that lasts across calls lives in the captured Ref and MutableState objects, not in this class.
 */
package app.dispatch5

import android.content.Context
import args.ScreenArgsFunction
import bank.BankAccountModel
import sending.BatchSender
import clock.Clock
import com.google.firebase.messaging.n_2
import destinations.ComposeDestinations
import dispatcher.IoDispatcher
import dispatchers.AppDispatchers
import effects.EffectBlock
import factory.AppContextFactory
import app.otp.ChatViewModelState
import app.otp.OtpFieldHost
import app.otp.PostalFieldHolder
import googlepay.GooglePayState
import googlepay.PaymentConfig
import googlepay.PaymentMethodLauncher
import holder.BatchHolder
import input.PaymentMethodInput
import java.net.URLEncoder
import java.util.Collections
import json.JsonSerializer
import json.JsonSerializerBuilder
import kotlin.jvm.internal.Ref
import location.CaptureLocationBlock
import location.CaptureLocationState
import logging.LoggerProvider
import model.PaymentMethodData
import model.ScreenModel
import navigation.NavController
import app.home.SettingsFlowSource
import org.json.JSONObject
import parser.JsonModelParser
import payment.PaymentMethod
import payment.PaymentParams
import prefs.Preferences
import reactiontest.Open
import reactiontest.ReactionTestEvent
import app.reaction.ReactionTestViewModel
import reactiontest.StartRide
import result.CallResult
import tormevan.app.ui.screens.startride.StartRideArgs
import scope.EffectScope
import androidx.compose.runtime.MutableState
import text.StringUtils2
import toggle.ToggleState
import app.analytics.ProductUsageRequestFactory

/**
 * A combined class for handling all flavors of Function1.
 */
class MultiActionFunction(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only opcodes 0 to 11 have their own branch, so any other value, negative ones included,
     * takes the batch-send path at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                // The throwable itself is not used; any failure just removes the argument's
                // callback from the holder's handler.
                p1 as Throwable
                (receiver as HandlerHolder).handler.removeCallbacks(argument as n_2)
                Unit
            }

            1 -> {
                // The string is passed on together with the captured scope.
                p1 as String
                (receiver as EffectBlock).invoke(p1, argument as EffectScope)
                Unit
            }

            2 -> {
                // Sends the result with the captured list through the holder's adapter; the
                // fallback branch does the same through a BatchSender.
                p1 as CallResult
                (receiver as BatchHolder).adapter.send(p1, argument as List<*>)
                Unit
            }

            3 -> {
                p1 as ReactionTestEvent
                val navController = receiver as NavController
                // Only Open and StartRide have actions; any other event does nothing and the
                // branch still returns Unit.
                when (p1) {
                    Open -> {
                        // The placeholder is left unfilled, so Open passes no arguments to the
                        // destination.
                        NavController.navigateTo(navController, "reactionTestRoute/{argumentPlaceholder}", true)
                    }

                    StartRide -> {
                        // The ride arguments come from the view model's own args, not from the
                        // event.
                        val startRideArgs = (argument as ReactionTestViewModel).args.startRideArgs
                        val navOptions = SettingsFlowSource.buildNavOptions(ScreenArgsFunction(29))
                        // A new serializer is built for each StartRide event. Because % and + are
                        // replaced before URLEncoder runs, and URLEncoder then encodes the %
                        // again, a + in the JSON ends up as %252B in the route.
                        val jsonBuilder = JsonSerializerBuilder(0)
                        // The serialized arguments are escaped and URL-encoded into the route placeholder.
                        NavController.navigate(
                            navController,
                            StringUtils2.replace(
                                "startRideRoute/{argumentPlaceholder}",
                                "{argumentPlaceholder}",
                                URLEncoder.encode(
                                    StringUtils2.replace(
                                        StringUtils2.replace(
                                            JsonSerializer(jsonBuilder).adapter(StartRideArgs::class.java).toJson(startRideArgs),
                                            "%",
                                            "%25",
                                            false
                                        ),
                                        "+",
                                        "%2B",
                                        false
                                    ),
                                    "utf-8"
                                ),
                                false
                            ),
                            navOptions,
                            4
                        )
                    }
                }
                Unit
            }

            4 -> {
                // p1 is only type-checked; the launcher takes its config from the captured
                // GooglePayState.
                p1 as PaymentConfig
                val googlePayState = argument as GooglePayState
                val flowType = ComposeDestinations.toFlowType(googlePayState.launchMode)
                // This one-element set is the tag set given to the request factory below.
                val tags = Collections.singleton("GooglePayPaymentMethodLauncher")
                val context = receiver as Context
                // The request factory is built from the application context, while the launcher
                // gets the caller's context.
                val applicationContext = context.applicationContext
                val logger = LoggerProvider.defaultLogger
                val dispatcherFactory = AppDispatchers.factory
                val dispatcher = IoDispatcher.instance
                // Each call builds a new Clock, ProductUsageRequestFactory and Preferences, so
                // launchers made here do not share these objects.
                val clock = Clock(logger, dispatcher)
                val requestFactory = ProductUsageRequestFactory(
                    applicationContext,
                    AppContextFactory(applicationContext, 14),
                    tags
                )
                val preferences = Preferences(clock, requestFactory)
                // The new launcher is this branch's return value.
                PaymentMethodLauncher(
                    context,
                    googlePayState.config,
                    flowType,
                    googlePayState.primaryFlag,
                    googlePayState.secondaryFlag,
                    preferences,
                    null,
                    416
                )
            }

            5 -> {
                p1 as PaymentParams
                val paymentMethodInput = argument as PaymentMethodInput
                val json = paymentMethodInput.json
                val bankAccountModel = receiver as BankAccountModel
                // Any exception while parsing, including malformed JSON text, is logged on the
                // model's logger and becomes null instead of propagating.
                val paymentMethod: PaymentMethod? = try {
                    JsonModelParser(25).parse(JSONObject(json))
                } catch (e: Exception) {
                    bankAccountModel.logger.error("Failed to parse PaymentMethod", e)
                    null
                }
                // With no parsed method, the label, description and selection flag are dropped and
                // the data is null.
                val paymentMethodData = if (paymentMethod != null) {
                    PaymentMethodData(
                        paymentMethod,
                        paymentMethodInput.label,
                        paymentMethodInput.description,
                        paymentMethodInput.isSelected
                    )
                } else {
                    null
                }
                // The result always carries p1 as its params, whether or not parsing succeeded.
                ScreenModel(p1, null, paymentMethodData)
            }

            6 -> {
                p1 as Int
                val mutableIntState = argument as MutableState<*>
                // p1 is only type-checked; the index comes from the state instead. For example, a
                // state value of 3 returns items.itemAt(3).
                val passedSize = (mutableIntState.value as Number).toInt()
                (receiver as PostalFieldHolder).items.itemAt(passedSize)
            }

            7 -> {
                p1 as ScreenActions
                // The BooleanRef guard means only the first call adds to the total; later calls
                // that share these refs leave it unchanged.
                val applied = receiver as Ref.BooleanRef
                if (!applied.element) {
                    val total = argument as Ref.IntRef
                    // Only the low 32 bits of the packed value are added.
                    total.element = total.element + (p1.packedSize() and 0xffffffffL).toInt()
                    // The flag is set only after the addition, so if packedSize throws, the flag
                    // stays false and a later call adds again.
                    applied.element = true
                }
                Unit
            }

            8 -> {
                p1 as CaptureLocationBlock
                val mutableIsTrue = argument as MutableState<Boolean>
                // The state holds the last enabled flag that was seen. The flow is updated only on
                // a change: a stored false followed by an enabled true pushes true once, and a
                // second true pushes nothing.
                val previousMask = mutableIsTrue.value as Boolean
                // p1 must also be a CaptureLocationState, or this second cast throws.
                val locationState = p1 as CaptureLocationState
                if (previousMask != locationState.isEnabled()) {
                    val currentMask = locationState.isEnabled()
                    val viewModelState = receiver as ChatViewModelState
                    viewModelState.enabledFlow.update(null, currentMask)
                }
                // The stored flag is refreshed on every call, so the next comparison is made
                // against the latest value.
                mutableIsTrue.value = locationState.isEnabled()
                Unit
            }

            9 -> {
                p1 as Boolean
                val mutableToggle = argument as MutableState<Boolean>
                // p1 is ignored. The flow gets the negation of the state's value, so a state of
                // true pushes false. The state is not written here, so repeated calls push the
                // same value until it changes elsewhere.
                val current = mutableToggle.value as Boolean
                val toggleState = receiver as ToggleState
                toggleState.toggleFlow.update(null, !current)
                Unit
            }

            10 -> {
                p1 as String
                val fieldHost = receiver as OtpFieldHost
                // The focused field's name is reported before the new value is applied. With no
                // focused field the callback is skipped, but the value is still updated.
                val currentField = fieldHost.focusedField()
                if (currentField != null) {
                    val fieldName = currentField.name
                    (argument as (String) -> Unit).invoke(fieldName)
                }
                fieldHost.updateValue(p1)
                Unit
            }

            11 -> {
                p1 as CaptureLocationBlock
                val mutableHasLocation = receiver as MutableState<Boolean>
                // This is the same change check as opcode 8, but here receiver holds the stored
                // flag, argument is the host, and a change goes to onFocusChanged.
                val previousMask = mutableHasLocation.value as Boolean
                val locationState = p1 as CaptureLocationState
                if (previousMask != locationState.isEnabled()) {
                    val currentMask = locationState.isEnabled()
                    val fieldHost = argument as OtpFieldHost
                    fieldHost.onFocusChanged(currentMask)
                }
                mutableHasLocation.value = locationState.isEnabled()
                Unit
            }

            else -> {
                // This fallback runs for every opcode without its own branch.
                p1 as CallResult
                (receiver as BatchSender).adapter.send(p1, argument as List<*>)
                Unit
            }
        }
    }
}
