/*
 * Emits a column that holds a loading indicator, in one of two forms chosen by kind: a
 * centre-arranged column with horizontally centred content that shows LoadingIndicator, or a lazy
 * list item column that shows PageLoader. Both branches build the column node by hand in the same
 * order: get the measure policy, start a reusable node, create or reuse it, write the measure
 * policy, composition locals, key hash and modifier, emit the indicator, then end the node. The
 * companion holds one shared instance for each form, and invoke returns Unit either way.
 */
package app.ridehistory

import composekeys.GroupKeys
import functions.ComposableContent
import layout.Arrangements
import layout.ColumnPolicies
import lazylist.ItemScope
import node.ComposeNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Updater
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.ModifierCompanion
import widgets.LoadingIndicator
import widgets.PageLoader

/** Single-composable content lambdas that emit a column holding a loading indicator. */
class LoadingIndicatorLambda(@JvmField val kind: Int) : ComposableContent {

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // Kind 0 selects the centred column; every other value, not just 1, takes the list-item
        // branch, which also needs scopeArg to be an ItemScope.
        when (kind) {
            // Full-width column with a centred loading indicator
            0 -> {
                val composer = composerArg as Composer
                // Composition is skipped only when the masked flags equal 16 and the composer
                // reports it may skip. For example, flags 16 gives 16 and 0x11 = 16, so the body
                // can be skipped, while flags 17 gives 17, so the column is always emitted.
                if (((flagsArg as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val measure = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.e(ModifierCompanion.Instance, 1.0f),
                        16f,
                    )
                    val alignment = Alignments.CenterHorizontally
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.Center, alignment, composer, 54)
                    val localValueBundle = composer as ComposerImpl
                    val contentKey = localValueBundle.compositeKeyHash
                    val baseContext = localValueBundle.currentCompositionLocalMap()
                    val evaluatedModifier = ComposedModifiers.materialize(composer, measure)
                    val node = ComposeNode.Constructor
                    localValueBundle.startReusableNode()
                    if (localValueBundle.inserting) localValueBundle.createNode(node) else localValueBundle.useNode()
                    Updater.set(composer, ComposeNode.SetMeasurePolicy, measurePolicy)
                    Updater.set(composer, ComposeNode.SetCompositionLocals, baseContext)
                    val setKeyHash = ComposeNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so recompositions with an unchanged hash issue no update.
                    if (localValueBundle.inserting || localValueBundle.rememberedValue() != contentKey) {
                        GroupKeys.updateKeyHash(contentKey, localValueBundle, contentKey, setKeyHash)
                    }
                    Updater.set(composer, ComposeNode.SetModifier, evaluatedModifier)

                    LoadingIndicator.show(0.0f, 0, 7, 0L, composer, null)

                    // The end(true) closes the node opened by startReusableNode; without it the
                    // composer's node and group nesting would be left unbalanced.
                    localValueBundle.end(true)
                }
            }

            // Lazy list item shown while the next page loads
            else -> {
                val itemScope = scopeArg as ItemScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // When both bits of 6 are clear, the flags are completed from the composer: 4 is
                // ORed in if itemScope changed since the last composition, otherwise 2. For
                // example, flags 16 with an unchanged scope gives 18.
                val mask = if ((flags and 6) == 0) {
                    flags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    flags
                }
                // Carrying on the example, 18 and 0x13 = 18, so the item can be skipped. A changed
                // scope gives 20 and 0x13 = 16, so the item is emitted again.
                if ((mask and 0x13) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.lazy.a_2.b(itemScope)
                    val centre = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val contentKey = composerImpl.compositeKeyHash
                    val baseContext = composerImpl.currentCompositionLocalMap()
                    val evaluatedModifier = ComposedModifiers.materialize(composer, modifier)
                    val node = ComposeNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(node) else composerImpl.useNode()
                    Updater.set(composer, ComposeNode.SetMeasurePolicy, centre)
                    Updater.set(composer, ComposeNode.SetCompositionLocals, baseContext)
                    val setKeyHash = ComposeNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKey) {
                        GroupKeys.updateKeyHash(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    Updater.set(composer, ComposeNode.SetModifier, evaluatedModifier)

                    PageLoader.show(0L, composer, 6, 1)

                    composerImpl.end(true)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val FULL_WIDTH_LOADER = LoadingIndicatorLambda(0)

        @JvmField
        val LIST_ITEM_LOADER = LoadingIndicatorLambda(1)
    }
}
