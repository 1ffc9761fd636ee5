/*
 * Runs sign-in through the app's own navigation graph in a Robolectric activity with native
 * graphics, starting without a stored session. Tests drive Compose nodes by their texts and
 * semantics. start launches the activity, takes the NavHostController from the navigator and waits
 * for registrationRoute, so every test begins on the registration form. The helpers chain: logIn
 * reaches the login and asks for a code, sentCode waits for the code screen and returns the code
 * the backend sent, and confirm types it and presses Confirm once it is enabled. Tests then check
 * the route, the back stack, the stored tokens and the backend's user.
 */
package backend

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavHostController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/**
 * Sign-in from the app's start without a stored session: SecondActivity's own graph (NavRouteHandler's),
 * opening at the registration form, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SigninGraphTest {
    private val t = SigninTesting()
    /**
     * Read from the component's provider at each use. The cast gives access to the stored tokens.
     */
    private val storage get() = t.component.preferenceStorageProvider.get() as PreferenceStorage

    @Before
    fun start() {
        // The first settle lets the activity finish starting before the nav controller is read.
        // The second waits for the graph to reach the form.
        t.launch()
        t.settle()
        t.nav = t.navigator.navController as NavHostController
        t.settle { t.route() == "registrationRoute" }
    }

    @After
    fun stop() = t.close()

    /** From the form to the login, with the rider's number in Poland's form; Continue asks for a code. */
    private fun logIn() {
        // Gives the backend's rider this number so the login finds a known rider.
        t.backend.user["phone"] = "+48601234567"
        t.click("Log in")
        assertEquals("loginRoute", t.route())
        // The number is typed without its dial code; choosing Poland supplies +48, which matches
        // the stored +48601234567.
        t.chooseCountry("Poland")
        t.type(0, "601234567")
        t.click("Continue")
    }

    /** Waits for the code's screen; the code that the backend sent to the number. */
    private fun sentCode(): String {
        // Waits for both the route and the screen's heading, so typing happens on a composed
        // screen. The code is looked up under the number without spaces.
        t.settle { t.route()?.startsWith("phoneConfirmationRoute/") == true && t.texts().contains("Enter the SMS code") }
        return t.backend.sentCodes.getValue("+48601234567")
    }

    /** Types [code] on the code's screen and confirms it. */
    private fun confirm(code: String) {
        t.type(0, code)
        // Confirm is enabled only once the code is in. The assert names the failure if it is still
        // disabled after settle.
        t.settle { !t.node("Confirm").config.contains(SemanticsProperties.Disabled) }
        assertFalse("Confirm is disabled", t.node("Confirm").config.contains(SemanticsProperties.Disabled))
        t.click("Confirm")
    }

    /**
     * True once neither registration nor login remains anywhere in the back stack.
     */
    private fun signInLeft() = t.nav.currentBackStack.value.none { it.destination.route in setOf("registrationRoute", "loginRoute") }

    @Test
    fun aKnownNumberAndTheCodeTheBackendSentLeadHomeWithTheSessionStored() {
        logIn()
        confirm(sentCode())
        t.settle { t.route() == "homeRoute" }
        assertEquals("homeRoute", t.route())
        assertTrue(signInLeft())
        // The stored access token must be one of the backend's live sessions.
        val token = storage.read(PreferenceStorage.ACCESS_TOKEN)
        assertTrue("$token", t.signin.sessions.containsKey(token))
    }

    @Test
    fun signingUpRegistersTheNameEmailAndNumberTheCodeProvedAndLeadsHome() {
        // Fields 0 to 2 take name, email and phone in that order. The first toggleable node is
        // clicked through its OnClick action.
        t.chooseCountry("Poland")
        t.type(0, "Ada")
        t.type(1, "ada@example.org")
        t.type(2, "601234567")
        ComposeTree.nodes(t.decor()).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The photos of the ID, as the scan hands them back.
        t.nav.currentBackStackEntry!!.savedStateHandle["ImagesNavigationResult"] = listOf("content://id/front")
        // Waits for Sign up to become enabled after the inputs above, before clicking it.
        t.settle { !t.node("Sign up").config.contains(SemanticsProperties.Disabled) }
        t.click("Sign up")
        confirm(sentCode())
        t.settle { t.route() == "homeRoute" }
        assertEquals("homeRoute", t.route())
        assertTrue(signInLeft())
        // The backend's user holds the entered name and email, the number in its +48 form, and
        // phoneVerified true.
        assertEquals(listOf("Ada", "ada@example.org", "+48601234567", true),
            listOf("name", "email", "phone", "phoneVerified").map { t.backend.user[it] })
    }

    @Test
    fun theTermsLinkOpensTheSettingsTermsInTheWebView() {
        t.settle { t.texts().contains("Terms and conditions") }
        t.click("Terms and conditions")
        t.settle { t.route()?.startsWith("webViewRoute/") == true }
        // The route is the pattern itself; the terms URL travels in its argument.
        assertEquals("webViewRoute/{argumentPlaceholder}", t.route())
        val argument = t.nav.currentBackStackEntry!!.arguments!!.getString("argumentPlaceholder")!!
        assertTrue(argument, argument.contains("https://app.service.example/legal/terms"))
    }

    @Test
    fun aWrongCodeShowsTheRefusalAndStaysOnTheCodesScreen() {
        logIn()
        val code = sentCode()
        // Picks a code other than the one sent, so the check fails whatever code was sent.
        confirm(if (code == "000000") "111111" else "000000")
        t.settle { t.route()?.startsWith("apiErrorRoute/") == true }
        // The refusal appears in a dialog window, not in the activity, so its texts are read from
        // the latest dialog's decor view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        t.settle { ComposeTree.texts(dialog).contains("the code is wrong") }
        assertTrue(ComposeTree.texts(dialog).toString(), ComposeTree.texts(dialog).contains("the code is wrong"))
        // Dismissing the dialog returns to the code screen, and no access token has been stored.
        ComposeTree.clickText(dialog, "OK")
        t.settle { t.route()?.startsWith("phoneConfirmationRoute/") == true }
        assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", t.route())
        assertNull(storage.read(PreferenceStorage.ACCESS_TOKEN))
    }
}
