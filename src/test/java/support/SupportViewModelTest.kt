/*
 * Checks the support screen's ViewModel and composable against the fake backend. The ViewModel is
 * built from a controlFlow route argument and its state is awaited until it is Loaded or Failed.
 * Item lists are filtered by their "flows" entry and unknown kinds are dropped. The composable is
 * hosted in a bare ComponentActivity and clicked by text: three entries report SupportAction
 * values through onAction, while the mail entry starts an activity.
 */
package support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.payment2.SupportScreen
import iy.LoadState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import supportactions.OpenTutorial
import supportactions.OpenWebView
import supportactions.SelectArea
import supportactions.SupportAction

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.support.SupportViewModel

@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val app = AppContainer()

    @After
    fun stop() = app.close()

    /**
     * The flow name is spliced into the JSON route argument, for example
     * {"controlFlow":"SHARING"}.
     */
    private fun viewModel(flow: String) = app.viewModel<SupportViewModel>(routeArguments("""{"controlFlow":"$flow"}"""))

    /**
     * Returns the titles for a loaded list, or else the Failed state itself, so one assertEquals
     * can cover either outcome; hence the Any return type.
     */
    private fun titles(vm: SupportViewModel): Any {
        val state = vm.awaitLatest(vm.state) { it is LoadState.Loaded<*> || it is LoadState.Failed }
        return if (state is LoadState.Loaded) state.value.map { it.title } else state!!
    }

    @Test
    fun listsTheSupportItemsOfTheFlowAndLeavesOutUnknownKinds() {
        // A call item limited by its "flows" entry to RENTAL.
        app.backend.supportItems.add(mutableMapOf("title" to "Rental desk", "icon" to "call", "iconTint" to "#FF000000",
            "type" to "call", "data" to mapOf("phone" to "+100"), "flows" to listOf("RENTAL")))
        // An item of an unknown type with no flows entry; it must not show in either flow.
        app.backend.supportItems.add(mutableMapOf("title" to "Fax", "icon" to "fax", "iconTint" to "#FF000000", "type" to "fax"))
        // SHARING: the four default items only; the rental desk is filtered out by flow and the
        // fax by its unknown kind.
        assertEquals(listOf("How it works", "Questions", "Write to us", "Chat"), titles(viewModel("SHARING")))
        // RENTAL: the rental desk is added after the defaults, and the fax is still left out.
        assertEquals(listOf("How it works", "Questions", "Write to us", "Chat", "Rental desk"), titles(viewModel("RENTAL")))
    }

    @Test
    fun theSupportScreenOpensWhatEachItemOffers() {
        val vm = viewModel("SHARING")
        val actions = mutableListOf<SupportAction>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // onAction collects the actions instead of navigating, so the test can compare them.
        activity.setContent { SupportScreen(vm, isEnabled = false, onAction = { actions.add(it) }) }
        val decor = activity.window.decorView
        settle { "Write to us" in shownTexts(decor) }
        // without a chat service the chat entry is left out
        assertEquals(listOf("Support", "Choose your area", "How it works", "Questions", "Write to us"), shownTexts(decor))
        clickText(decor, "How it works")
        clickText(decor, "Questions")
        clickText(decor, "Choose your area")
        // The FAQ link is built from the fake backend's base URL, so it differs on every run.
        assertEquals(listOf(OpenTutorial("SHARING"), OpenWebView(app.backend.url() + "api/v1/pages/faq", "Questions"), SelectArea), actions)
        clickText(decor, "Write to us")
        // "Write to us" does not go through onAction; it starts a mailto intent, read back from
        // the shadow activity.
        assertEquals("mailto:support@example.org", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun anUnreachableBackendGivesAFailedLoad() {
        // Stopping the backend before the ViewModel exists makes its first load fail.
        app.backend.stop()
        assertEquals(true, titles(viewModel("SHARING")) is LoadState.Failed)
    }
}
