/*
 * Holds the subscription screen's arguments so that each call with a composer draws that screen
 * again with those same arguments.
 */
package restart

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.home.SubscriptionUiHelpers
import app.subscription.SubscriptionViewModel
import runtime.ComposerKt.updateChangedFlags

/** Recomposes SubscriptionUiHelpers.SubscriptionScreen on its own with the ViewModel it resolved. */
class SubscriptionBindingLambda(
    private val viewModel: SubscriptionViewModel, private val nav: NavController, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed flags, with their lowest bit set, go through updateChangedFlags before
     * the screen is called.
     */
    override fun invoke(composer: Composer, force: Int) = SubscriptionUiHelpers.SubscriptionScreen(viewModel, nav, composer, updateChangedFlags(changed or 1))
}
