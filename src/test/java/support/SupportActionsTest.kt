package support

import android.net.Uri
import androidx.navigation.NavController
import app.di2.DependencyComponent
import backend.RiderBackend
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceStorage
import rest.RestClientBuilder
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.app.features.SecondActivity

/** The support screen in SecondActivity's graph: its entries reach app.flow.ActionHandler (kind 2), which opens their routes. */
@RunWith(RobolectricTestRunner::class)
class SupportActionsTest {
    private val backend = RiderBackend()
    private val c: DependencyComponent get() = (RuntimeEnvironment.getApplication() as RiderApplication).component
    private val nav: NavController get() = (c.appNavigatorProvider.get() as AppNavigator).navController

    @Before
    fun start() {
        backend.start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
    }

    @After
    fun stop() {
        ComposeTree.settle()
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    private fun route() = nav.currentBackStackEntry?.destination?.route

    @Test
    fun theSupportEntriesOpenTheTutorialTheQuestionsPageAndTheAreaSheet() {
        (c.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        ComposeTree.settle { route() == "homeRoute" }
        c.navigationController.navigate(NavigationCommand.ToRoute("supportRoute/" + Uri.encode("""{"controlFlow":"SHARING"}""")))
        val decor = activity.window.decorView
        ComposeTree.settle { "Write to us" in ComposeTree.texts(decor) }
        fun opens(entry: String, expected: String) {
            ComposeTree.clickText(decor, entry)
            ComposeTree.settle { route() == expected }
            assertEquals(expected, route())
        }
        opens("How it works", "tutorialRoute/{argumentPlaceholder}")
        nav.popBackStack()
        ComposeTree.settle { "Questions" in ComposeTree.texts(decor) }
        opens("Questions", "webViewRoute/{argumentPlaceholder}")
        nav.popBackStack()
        ComposeTree.settle { "Choose your area" in ComposeTree.texts(decor) }
        opens("Choose your area", "supportSelectAreaRoute")
    }
}
