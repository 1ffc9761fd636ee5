/*
 * Drives the support screen inside the launched app and checks which route each entry opens. The
 * test stores an access token and launches the activity. It waits for homeRoute, then navigates to
 * supportRoute with a URL-encoded JSON argument. Each check clicks an entry, waits for the back
 * stack to reach the expected route and pops back, so the next entry is clicked on the support
 * screen again. The last check makes activity starts fail and confirms the mail entry leaves the
 * route unchanged.
 */
package support

import android.net.Uri
import androidx.navigation.NavController
import backend.ContainerBackend
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/** The support screen in SecondActivity's graph: its entries reach app.flow.ActionHandler (kind 2), which opens their routes. */
@RunWith(RobolectricTestRunner::class)
class SupportActionsTest {
    /**
     * The navigator is not followed automatically; the test reads the NavController's back stack
     * itself.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val c get() = rule.component
    private val nav: NavController get() = rule.navigator.navController

    /**
     * The route template of the top back stack entry, or null before any destination is shown.
     */
    private fun route() = nav.currentBackStackEntry?.destination?.route

    @Test
    fun theSupportEntriesOpenTheTutorialTheQuestionsPageAndTheAreaSheet() {
        (c.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        val activity = rule.launch()
        ComposeTree.settle { route() == "homeRoute" }
        // The JSON argument is URL-encoded because it is put into the route path.
        c.navigationController.navigate(NavigationCommand.ToRoute("supportRoute/" + Uri.encode("""{"controlFlow":"SHARING"}""")))
        val decor = activity.window.decorView
        // "Write to us" being shown is taken as the sign that the support screen has rendered its
        // items.
        ComposeTree.settle { "Write to us" in ComposeTree.texts(decor) }
        // Clicks an entry, waits until the back stack shows the expected route, then asserts so
        // that a timeout still fails with both routes shown.
        fun opens(entry: String, expected: String) {
            ComposeTree.clickText(decor, entry)
            ComposeTree.settle { route() == expected }
            assertEquals(expected, route())
        }
        // Routes are compared as templates with their placeholder, because destination.route holds
        // the pattern, not the filled-in argument.
        opens("How it works", "tutorialRoute/{argumentPlaceholder}")
        nav.popBackStack()
        // Waits for the support items again after popping, so the next click finds its entry.
        ComposeTree.settle { "Questions" in ComposeTree.texts(decor) }
        opens("Questions", "webViewRoute/{argumentPlaceholder}")
        nav.popBackStack()
        ComposeTree.settle { "Choose your area" in ComposeTree.texts(decor) }
        opens("Choose your area", "supportSelectAreaRoute")
        // With no mail app on the device, "Write to us" leaves the rider on the support screen.
        nav.popBackStack()
        ComposeTree.settle { "Write to us" in ComposeTree.texts(decor) }
        // Robolectric's checkActivities(true) makes startActivity fail when no activity resolves
        // the intent, standing in for a device without a mail app.
        shadowOf(activity.application).checkActivities(true)
        ComposeTree.clickText(decor, "Write to us")
        ComposeTree.settle()
        // The rider is still on the support screen's route template.
        assertEquals("supportRoute/{argumentPlaceholder}", route())
    }
}
