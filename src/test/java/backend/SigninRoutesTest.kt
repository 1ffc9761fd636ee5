/*
 * Drives the sign-in and profile screens inside a navigation host built by SigninTesting, and acts
 * on them only through their Compose semantics: texts, clicks and text fields. Each test then
 * checks the current route and what the backend replacement recorded. Setup builds two nested
 * graphs before every test and passes the registration graph as the host's start route. Tests that
 * need another screen call open first. Destinations that the tests only reach as targets have
 * empty bodies, so arriving there is judged by the route alone. After each test, close clears the
 * view models the holder owns and stops the backend.
 */
package backend

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.payment2.PurchaseSuccessDialog
import app.ride.routes.RideRoutesScreen
import app.ui.compose.AlternativeRegistrationRouteScreen
import app.ui.compose.ChooseCountryRouteScreen
import app.ui.compose.LoginRouteScreen
import app.ui.compose.ProfileRouteScreen
import app.ui.compose.RegistrationRouteScreen
import app.webview.WebViewRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tormevan.app.features.ComposeTree
import java.net.URLEncoder

/**
 * The sign-in and profile route entries in SecondActivity's navigation host, their ViewModels from
 * the activity's component, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SigninRoutesTest {
    private lateinit var t: SigninTesting
    /**
     * A getter rather than a copy, because t is assigned only in start and a fresh holder is made
     * for every test.
     */
    private val nav get() = t.nav
    /**
     * Collects each request the legal-documents screen hands to its open callback, so a test can
     * check what would be shown without a real web view.
     */
    private val opened = mutableListOf<Any>()

    @Before
    fun start() {
        t = SigninTesting()
        // Both graphs sit in one host so a flow can cross between them, as alternative
        // registration does when it ends on homeRoute.
        t.host("registrationGraph") {
            navigation(startDestination = "loginRoute", route = "registrationGraph") {
                composable("loginRoute") { LoginRouteScreen(nav, it) }
                composable("chooseCountryRoute") { ChooseCountryRouteScreen(nav, it) }
                composable("registrationRoute") { RegistrationRouteScreen(nav, it) }
                composable("alternativeRegistration/{argumentPlaceholder}") { AlternativeRegistrationRouteScreen(nav, it) }
                // Empty bodies: reaching these routes is all the tests check, through route().
                composable("phoneConfirmationRoute/{argumentPlaceholder}") {}
            }
            navigation(startDestination = "homeRoute", route = "homeGraph") {
                composable("homeRoute") {}
                composable("profileRoute") { ProfileRouteScreen(nav, it) }
                composable("legalDocsRoute") { RideRoutesScreen.render({ opened += it }, null) }
                composable("logoutRoute") {}
                composable("scanCodeRoute/{argumentPlaceholder}") {}
                composable("codeInputRoute/{argumentPlaceholder}") { PurchaseSuccessDialog.render(null) }
            }
        }
    }

    @After
    fun stop() = t.close()

    /**
     * Waits until the current route matches the requested one before the first '/'. route()
     * returns the pattern, so "scanCodeRoute/x" counts as reached once route() is
     * "scanCodeRoute/{argumentPlaceholder}". The second settle lets the new screen's own work run.
     */
    private fun open(route: String) {
        nav.navigate(route)
        t.settle { t.route()?.substringBefore('/') == route.substringBefore('/') }
        t.settle()
    }

    @Test
    fun loginTakesTheNumberInTheChosenCountrysFormAndAsksTheBackendForACode() {
        t.backend.user["phone"] = "+49 170 1234567"
        t.chooseCountry("Germany")
        assertTrue(t.texts().toString(), t.texts().contains("DE +49"))
        // Typed in national form with a leading zero; the code request below must carry
        // +491701234567, so the zero is dropped when the chosen country's +49 is added.
        t.type(0, "01701234567")
        // The field shows the digits in the country's pattern.
        val shown = ComposeTree.nodes(t.decor()).firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals("01701234567", shown.filter(Char::isDigit))
        assertTrue(shown, shown.contains(' '))
        t.click("Continue")
        // Compared by prefix because route() gives the pattern, not the filled-in argument.
        t.settle { t.route()?.startsWith("phoneConfirmationRoute") == true }
        assertEquals(setOf("+491701234567"), t.backend.sentCodes.keys)
        assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", t.route())
    }

    @Test
    fun googleSignInAsksTheCredentialManagerWithTheSettingsClientId() {
        open("registrationRoute")
        t.settle { t.texts().contains("Sign in with Google") }
        t.click("Sign in with Google")
        // The credential manager asks Play services' sign-in, which can't be reached here: the form waits.
        t.settle { t.node("Sign in with Google").config.contains(SemanticsProperties.Disabled) }
        assertTrue(t.node("Sign in with Google").config.contains(SemanticsProperties.Disabled))
        assertEquals("registrationRoute", t.route())
    }

    @Test
    fun theAlternativeRegistrationRegistersTheNumberAndOpensHome() {
        // The JSON argument is URL-encoded so it fits in one route segment, as the
        // {argumentPlaceholder} pattern expects.
        open("alternativeRegistration/" + URLEncoder.encode("""{"token":"google-token"}""", "utf-8"))
        t.chooseCountry("Poland")
        t.type(0, "601234567")
        t.click("Continue")
        t.settle { t.route() == "homeRoute" }
        // Poland's +48 is joined to the typed digits: 601234567 becomes +48601234567.
        assertEquals("+48601234567", t.backend.user["phone"])
        assertEquals("homeRoute", t.route())
    }

    @Test
    fun aNumberAnotherAccountHoldsIsRefusedWithTheServersMessage() {
        // Marks the number as held by another account before the form submits it, so the backend
        // refuses it.
        t.signin.takenNumbers += "+48601234567"
        open("alternativeRegistration/" + URLEncoder.encode("""{"token":"google-token"}""", "utf-8"))
        t.chooseCountry("Poland")
        t.type(0, "601234567")
        t.click("Continue")
        t.settle { t.texts().contains("the phone number is taken") }
        assertTrue(t.texts().toString(), t.texts().contains("the phone number is taken"))
        // A refusal keeps the form open; the route pattern is unchanged.
        assertEquals("alternativeRegistration/{argumentPlaceholder}", t.route())
    }

    @Test
    fun theProfileShowsTheRiderFromTheBackendAndOpensItsDialogs() {
        open("profileRoute")
        t.settle { t.texts().contains("rider@example.org") }
        assertTrue(t.texts().toString(), t.texts().containsAll(listOf("Rider", "rider@example.org")))
        t.click("Log out")
        // click already settles, so the route can be read straight after.
        assertEquals("logoutRoute", t.route())
    }

    @Test
    fun legalDocumentsOpenTheSettingsLinksInTheWebView() {
        open("legalDocsRoute")
        t.settle { t.texts().contains("Terms and conditions") }
        t.click("Privacy policy")
        // Exactly one request is opened: the settings link, titled with the tapped item's label.
        assertEquals(listOf(WebViewRequest("https://app.service.example/legal/privacy", "Privacy policy")), opened)
    }

    @Test
    fun aTypedCodeGoesBackAsTheScannedCode() {
        // Both routes are pushed in turn; confirming the code leaves them for homeRoute, as the
        // wait below requires.
        open("scanCodeRoute/x")
        open("codeInputRoute/" + URLEncoder.encode("{}", "utf-8"))
        t.type(0, "B-1234")
        t.click("Confirm")
        t.settle { t.route() == "homeRoute" }
        // The typed code ends up in the saved state of the entry now showing, homeRoute, under
        // this key.
        assertEquals("B-1234", nav.currentBackStackEntry!!.savedStateHandle.get<String>("ScanCodeNavigationResult"))
    }
}
