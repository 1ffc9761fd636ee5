/*
 * Composes a column layout holding an expand toggle, an app bar and the ride screens, run as a
 * Compose function that takes a Composer and a changed-flags integer. When the low two bits of the
 * flags equal 2 and the composer is skipping, the whole body is skipped. Otherwise it emits a
 * reusable layout node and sets its measure policy, composition locals, key hash and modifier. It
 * then composes the three children inside that node. Each callback passed to a child is cached in
 * its own replace group and rebuilt only when the values it captures change, so children get the
 * same instance across recompositions.
 */
package app.intercom.ui

import actions.ContentActions
import androidx.compose.foundation.layout.d_2
import functions.ActionCallback
import functions.ComposableContent
import functions.EffectBlock
import handlers.CallbackAction
import helpers.NodeHelpers
import kotlin.jvm.functions.Function1
import layout.Arrangements
import layout.ColumnPolicies
import listeners.EffectAction
import androidx.navigation.NavController
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.Updaters
import app.ride.routes.AppBar
import app.ride.routes.ExpandToggle
import app.ride.routes.RideScreens
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import widgets.LayoutParams

/**
 * Values captured by invoke; each one that feeds a cached callback is checked with changed or
 * changedInstance so that a new value forces the wrapper to be rebuilt.
 */
class ScreenContent(
    val stateHolder: ComposableContent,
    val onChange: Function1<*, *>,
    val navigator: NavController,
    val onSelect: Function1<*, *>,
    val themeColors: LinkAppBarState,
    val onBack: ActionCallback,
    val onClose: ActionCallback,
    val onRetry: ActionCallback,
    val eventHandler: EffectBlock,
    val content: Function1<*, *>,
    val onDismiss: ActionCallback,
    val onDone: ActionCallback,
    val modifier: LayoutParams,
) : EffectBlock {
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        val composer = arg1 as Composer
        val intNum = (arg2 as Number).toInt()
        // Keeps only the low two bits of the flags, e.g. flags 6 gives 6 and 3 = 2, which permits
        // skipping if the composer also reports isSkipping.
        val intNum2 = intNum and 3
        if (intNum2 == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierE = d_2.e(Modifier, 1f)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val composerImpl = composer as ComposerImpl
            val intNumP = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            // The modifier is materialized against this composer before it is set on the node.
            val modifierC = ComposedModifiers.materializeModifier(composer, modifierE)
            val nodeFactory = NodeSetters.nodeFactory

            // Layout node holding the app bar and the screens below it
            composerImpl.startReusableNode()
            // On first composition a node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
            Updaters.set(composer, NodeSetters.setCompositionLocals, localMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, avoiding a redundant node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != intNumP) {
                NodeHelpers.updateKeyHash(intNumP, composerImpl, intNumP, setKeyHash)
            }
            Updaters.set(composer, NodeSetters.setModifier, modifierC)

            // The last constructor argument selects which action the shared callback class runs
            composerImpl.startReplaceGroup(-2033735406)
            // Any of the four captured values changing invalidates the cached toggle action;
            // navigator is compared with changedInstance, which checks identity rather than
            // equality.
            val changed = composerImpl.changed(stateHolder) or
                composerImpl.changed(onChange) or
                composerImpl.changedInstance(navigator) or
                composerImpl.changed(onSelect)
            var toggleAction = composerImpl.rememberedValue()
            val empty = ComposerDefaults.empty
            // empty marks a slot that was never written, so the first composition always builds
            // the action.
            if (changed || toggleAction === empty) {
                toggleAction = ContentActions(stateHolder, onChange, navigator, onSelect, 4)
                composerImpl.updateRememberedValue(toggleAction)
            }
            composerImpl.end(false)
            ExpandToggle.Content(false, toggleAction as ActionCallback, composer, 0, 1)

            composerImpl.startReplaceGroup(-2033717980)
            val selectChanged = composerImpl.changed(onSelect)
            var selectAction = composerImpl.rememberedValue()
            if (selectChanged || selectAction === empty) {
                selectAction = CallbackAction(onSelect, 10)
                composerImpl.updateRememberedValue(selectAction)
            }
            composerImpl.end(false)
            AppBar.Content(themeColors, onBack, onChange, selectAction as ActionCallback, composer, 0)

            // This callback is built before composing the screens but is consumed only by
            // RideScreens below.
            composerImpl.startReplaceGroup(-2033704966)
            val handlerChanged = composerImpl.changed(eventHandler)
            var effectCallback = composerImpl.rememberedValue()
            if (handlerChanged || effectCallback === empty) {
                effectCallback = EffectAction(19, eventHandler)
                composerImpl.updateRememberedValue(effectCallback)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-2033692780)
            val changeChanged = composerImpl.changed(onChange)
            var changeAction = composerImpl.rememberedValue()
            if (changeChanged || changeAction === empty) {
                changeAction = CallbackAction(onChange, 11)
                composerImpl.updateRememberedValue(changeAction)
            }
            composerImpl.end(false)

            RideScreens.Content(
                navigator,
                onClose,
                onRetry,
                effectCallback as Function1<*, *>,
                content,
                onChange,
                changeAction as ActionCallback,
                onDismiss,
                onDone,
                modifier,
                composer,
                0,
            )
            // Closes the node opened by startReusableNode; the two must stay paired or the
            // composer's groups become unbalanced.
            composerImpl.end(true)
        }
        // Returns Unit to satisfy the Any return type of the two-argument invoke.
        return Unit
    }
}
