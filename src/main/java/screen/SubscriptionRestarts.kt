/*
 * Restart lambdas that run one composable again with the arguments it was first called with. Each
 * holds those arguments plus the changed mask, and invoke supplies the new composer.
 */
package screen

import androidx.compose.runtime.Composer
import app.home.SubscriptionUiHelpers
import functions.ActionCallback
import runtime.ComposerKt.updateChangedFlags
import strings.StringResolver

/** Recomposes SubscriptionUiHelpers.SectionTitle on its own with the same title. */
class StringDispatchFunction(private val title: String, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; the low bit is set on the stored changed mask, which then
     * goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) = SubscriptionUiHelpers.SectionTitle(title, composer, updateChangedFlags(changed or 1))
}

/** Recomposes SubscriptionUiHelpers.SubscriptionBanner on its own with the same arguments. */
class MultiActionLambda(
    private val strings: StringResolver, private val message: String, private val onPurchaseClick: ActionCallback,
    private val isSubActive: Boolean, private val validUntil: String?, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same pattern, with every stored banner argument passed back in its original order.
     */
    override fun invoke(composer: Composer, force: Int) =
        SubscriptionUiHelpers.SubscriptionBanner(strings, message, onPurchaseClick, isSubActive, validUntil, composer, updateChangedFlags(changed or 1))
}
