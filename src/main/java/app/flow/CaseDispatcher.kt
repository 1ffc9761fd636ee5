/*
 * Implements one function type whose behaviour is picked by an integer kind fixed at construction,
 * so many unrelated callbacks share a single class. Each call casts both the argument and the
 * captured value to the types its branch expects and either returns a new value (a copied state, a
 * starter, a string, a button state) or performs a side effect and returns Unit. Side-effect
 * branches cover launching coroutines, writing to state holders and registering navigation
 * screens. No state is kept between calls beyond the two constructor values.
 */
package app.flow

import actions.SimpleAction
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.address.AddressArgResolver
import app.address.AddressQueryTask
import app.address.AddressViewModel
import app.ui.booking.RentVehicleViewState
import auth.AuthStarter
import buttons.ButtonStateMapper
import buttons.ElementUpdater
import buttons.FormButtonMapper
import cache.JournalCache
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import composition.ContentLambda
import core.Pair2
import coroutines.ActionRequest
import descbuilder.DescriptorFactory
import documents.DocumentsViewModel
import effects.EffectBlock
import elements.FormElement
import errors.IllegalStateError
import forms.ButtonState
import forms.FormState
import geometry.BoundsHolder
import host.HostAction
import host.StarterHost
import inject.InstanceProvider
import jsontree.TreeElement
import launching.CoroutineLauncher
import layoutcoords.CoordinateHelpers
import layoutcoords.Coordinates
import listutil.ListHelpers
import listutil.SizeHelpers
import loyalty.LoyaltyUiState
import loyalty.LoyaltyViewModel
import mathutil.Rounding
import navgraph.ArgType
import navgraph.ArgumentSpec
import navgraph.NamedArgument
import navgraph.NavigationArgs
import photos.PhotoCaptured
import polymorphic.PolymorphicCodec
import promo.PromoCodeState
import promo.PromoCodeViewModel
import promo.PromoRefreshTask
import promoinput.PromoCodeInput
import registry.LauncherRegistry
import tormevan.rider.data.user.PromoCodeResponse
import routes.RouteBuilder
import scanner.ScanCallbackHolder
import scanner.ScanCodeViewModel
import scanning.ScannedCode
import selection.PaymentOption
import serialdesc.Descriptor
import serialdesc.DescriptorBuilder
import serialdesc.KindHolder
import serialdesc.SerialClassDescriptor
import serializers.GeneratedDescriptor
import serializers.TripleCodec
import serializers.TypeDescriptors
import sheet.SelectionConfirmed
import sheet.SheetSelection
import sheet.SheetState
import app.intercom.compose.StateController
import steps.LoyaltyStep
import tasks.SessionTask
import tasks.SessionViewModel
import treeencoding.TreeEncoder
import ui.StateStore
import units.DensityScope
import units.PackedOffset
import visibility.Hidden
import visibility.Shown
import visibility.VisibilityController
import visibility.VisibilityEvent
import java.io.File
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections

/**
 * Single callback type shared by several call sites; [kind] selects the behaviour and
 * [captured] holds the value the selected branch works on.
 */
internal class CaseDispatcher(
    private val kind: Int,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * A kind whose casts do not match the actual argument or captured value fails with
     * ClassCastException, and any kind outside 0 to 28 falls to the visibility branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val host = p1 as StarterHost
                val launcher = (captured as ChallengeHost).launcher
                // The launcher from the captured host wins whenever it is non-null, and the passed
                // host is used only as the fallback, with the first constructor argument recording
                // which one was chosen.
                if (launcher != null) FlowStarter(1, launcher) else FlowStarter(0, host)
            }

            1 -> {
                val host = p1 as StarterHost
                // The registry is fetched from the provider on every call, so each invocation sees
                // its current launcher rather than one cached at construction.
                val launcher = ((captured as InstanceProvider<*>).get() as LauncherRegistry).launcher
                if (launcher != null) AuthStarter(1, launcher) else AuthStarter(0, host)
            }

            2 -> {
                // The same captured pair is written to both the origin and the destination, so the
                // copied state always has them equal.
                val place = captured as Pair2<*, *>
                (p1 as RentVehicleViewState).copy(originShort = place, destinationShort = place)
            }

            3 -> (p1 as RentVehicleViewState).copy(associatedRentals = captured as ArrayList<*>)

            // Adds a "type" element and a "value" element whose serial name wraps the base class
            // name in the Polymorphic<...> form, then copies the codec's annotations onto the
            // builder.
            4 -> {
                val builder = p1 as DescriptorBuilder
                builder.element("type", TypeDescriptors.typeName)
                val serializer = captured as PolymorphicCodec<*>
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" +
                            (serializer.baseClass as kotlin.jvm.internal.e_2).g() +
                            ">",
                        KindHolder.kind,
                        arrayOf<Descriptor>(),
                    ),
                )
                builder.annotations = serializer.annotations
                Unit
            }

            5 -> {
                // The task is only launched, not awaited, so this returns Unit before the refresh
                // finishes.
                val scope = CoroutineLauncher.scopeOf(p1 as ActionRequest)
                val viewModel = captured as PromoCodeViewModel
                CoroutineLauncher.launch(scope, block = PromoRefreshTask(viewModel, null))
                Unit
            }

            6 -> {
                val state = p1 as PromoCodeState
                val code = (captured as PromoCodeResponse).code
                // Returns a copy whose input holds the code from the captured response; the passed
                // state is not modified.
                state.copy(false, PromoCodeInput(true, code))
            }

            7 -> {
                val index = p1 as Int
                val descriptor = captured as SerialClassDescriptor
                // Produces "name: serialName" for the element at the given index; an index outside
                // the element range fails at the lookup.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }

            8 -> {
                (captured as JournalCache).hasErrors = true
                Unit
            }

            9 -> {
                val builder = p1 as NavigationArgs
                val activity = captured as AddressElementActivity
                val inputContent = AddressArgResolver(activity, 0)
                RouteBuilder.addScreen(
                    builder,
                    "InputAddress",
                    content = ContentLambda(true, -1825536093, inputContent),
                )
                // Falls back to resolving a type from null only when the shared string type is
                // null.
                val stringType = ArgType.StringType ?: ArgType.fromValue(null)
                val argument = ArgumentSpec(stringType, false, null, false)
                val arguments = Collections.singletonList(NamedArgument("country", argument))
                val autocompleteContent = AddressArgResolver(activity, 1)
                // The {country} placeholder in the route must match the single named argument
                // "country" declared just above for the value to reach the screen.
                RouteBuilder.addScreen(
                    builder,
                    "Autocomplete?country={country}",
                    arguments,
                    content = ContentLambda(true, -1863016052, autocompleteContent),
                )
                Unit
            }

            10 -> {
                val query = p1 as String
                val viewModel = captured as AddressViewModel
                // Runs in the view model's own scope, so the query task is tied to that view model
                // rather than to the caller.
                CoroutineLauncher.launch(viewModel.viewModelScope, block = AddressQueryTask(viewModel, query, null))
                Unit
            }

            11 -> AuthStarter(0, p1 as StarterHost)

            12 -> {
                val index = p1 as Int
                val descriptor = captured as GeneratedDescriptor
                descriptor.names[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }

            13 -> {
                val builder = p1 as DescriptorBuilder
                val codec = captured as TripleCodec<*, *, *>
                builder.element("first", codec.firstSerializer.descriptor)
                builder.element("second", codec.secondSerializer.descriptor)
                builder.element("third", codec.thirdSerializer.descriptor)
                Unit
            }

            14 -> {
                val event = p1 as PhotoCaptured
                val viewModel = captured as DocumentsViewModel
                // Reads the current slots, builds a new list and stores it, so the stored list is
                // replaced rather than edited in place.
                val photos = viewModel.photos
                @Suppress("UNCHECKED_CAST")
                val current = (viewModel.photoSlots.source as StateStore).value as Iterable<File?>
                // If no slot is null, the new list is an unchanged copy and the photo is dropped.
                // For slots [a, null, null] the result is [a, photo, null].
                val list = ArrayList<File?>(SizeHelpers.sizeOrDefault(current, 10))
                // only the first empty slot receives the new photo
                var replaced = false
                for (slot in current) {
                    var file = slot
                    if (file == null && !replaced) {
                        file = File(event.path)
                        replaced = true
                    }
                    list.add(file)
                }
                photos.store(null, list)
                // Returns true whether or not an empty slot was found.
                true
            }

            15 -> {
                val bounds = CoordinateHelpers.boundsOf(p1 as Coordinates)
                (captured as BoundsHolder).bounds = bounds
                Unit
            }

            16 -> {
                val element = p1 as TreeElement
                val encoder = captured as TreeEncoder
                // The element is stored under the tag taken from the encoder's tag list.
                encoder.putElement(element, ListHelpers.elementOf(encoder.tags) as String)
                Unit
            }

            17 -> {
                val code = ListHelpers.elementOrNull(p1 as List<*>) as ScannedCode?
                if (code != null) {
                    val source = code.source
                    val raw = source.rawBytes()
                    // The raw bytes are copied before decoding, and a null byte array means the
                    // callback is never invoked.
                    val bytes = if (raw != null) Arrays.copyOf(raw, raw.size) else null
                    if (bytes != null) {
                        val charset = Charset.forName("UTF-8")
                        val text = String(bytes, charset)
                        val format = source.getFormat()
                        // 4096 is reported as "aztec", every other format as "qr"
                        val type = if ((if (format > 4096 || format == 0) -1 else format) == 4096) "aztec" else "qr"
                        (captured as ScanCallbackHolder).onScanned.invoke(text, type)
                    }
                }
                Unit
            }

            18 -> {
                val viewModel = captured as ScanCodeViewModel
                viewModel.isProcessing.store(null, false)
                Unit
            }

            19 -> {
                val option = p1 as PaymentOption
                (captured as EffectBlock).invoke(option, true)
                Unit
            }

            20 -> {
                val activity = captured as PaymentAuthWebViewActivity
                // Navigates back in the page history while it can; the other branch runs only when
                // canGoBack returns false.
                if (activity.v().d.canGoBack()) {
                    activity.v().d.goBack()
                } else {
                    activity.t()
                }
                Unit
            }

            21 -> {
                val offset = (captured as StateController).sheet.offset.current()
                // The rounded offset goes in the upper 32 bits and the lower 32 bits are always
                // zero; a NaN offset yields 0. For an offset rounding to 13, the result is 13 shl
                // 32 = 55834574848.
                val packed = if (offset.isNaN()) 0L else (Rounding.round(offset).toLong() shl 32) or (0L and 0xffffffffL)
                PackedOffset(packed)
            }

            22 -> (captured as DensityScope).toPx(56)

            23 -> {
                val step = p1 as LoyaltyStep
                val viewModel = captured as LoyaltyViewModel
                // The pending job is cancelled before the update, so any earlier work it was doing
                // cannot overwrite this step.
                viewModel.pendingJob.cancel(null)
                do {
                    val state = viewModel.uiState
                    val current = state.value
                    val value = current as LoyaltyUiState
                    val ordinal = step.ordinal
                    // Ordinals 0 and 1 keep the current config, ordinal 2 builds a new one from
                    // the three field texts, and any other ordinal throws.
                    val config = if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw IllegalStateError()
                        }
                        viewModel.createConfig(
                            viewModel.firstField.text.invoke() as String,
                            viewModel.secondField.text.invoke() as String,
                            viewModel.thirdField.text.invoke() as String,
                        )
                    } else {
                        value.config
                    }
                } while (!state.compareAndSet(current, value.copy(config = config, status = step)))
                Unit
            }

            24 -> {
                val selection = p1 as SheetSelection
                // Enablement comes from the current sheet state at call time, while the confirmed
                // flag depends only on the passed selection being SelectionConfirmed.
                val enabled = (((captured as ButtonStateMapper).viewModel.state.source as StateStore).value as SheetState).isEnabled
                val confirmed = selection is SelectionConfirmed
                val action = SimpleAction(27)
                ButtonState(action, enabled, false, confirmed)
            }

            25 -> (p1 as FormElement).update((captured as ElementUpdater).value)

            26 -> {
                val formState = p1 as FormState
                val mapper = captured as FormButtonMapper
                val arguments = mapper.arguments
                val action = HostAction(5, mapper)
                // The button is enabled unless the mapper's arguments are locked, and it takes its
                // processing and completion flags from the form state.
                ButtonState(action, !arguments.locked, formState.isProcessing, formState.isComplete)
            }

            // Ignores the argument and always returns the captured intent.
            27 -> captured as Intent

            28 -> {
                val scope = CoroutineLauncher.scopeOf(p1 as ActionRequest)
                val viewModel = captured as SessionViewModel
                // As with the promo refresh, the session task is launched without being awaited.
                CoroutineLauncher.launch(scope, block = SessionTask(viewModel, null))
                Unit
            }

            else -> {
                val event = p1 as VisibilityEvent
                // Shown makes the controller visible and Hidden makes it invisible; any other
                // event throws before the controller is touched.
                val isShown = event == Shown
                val controller = captured as VisibilityController
                if (isShown) {
                    controller.setVisible(true)
                } else {
                    if (event != Hidden) {
                        throw IllegalStateError()
                    }
                    controller.setVisible(false)
                }
                Unit
            }
        }
    }
}
