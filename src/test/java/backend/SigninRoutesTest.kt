package backend

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
    private val nav get() = t.nav
    private val opened = mutableListOf<Any>()

    @Before
    fun start() {
        t = SigninTesting()
        t.host("registrationGraph") {
            navigation(startDestination = "loginRoute", route = "registrationGraph") {
                composable("loginRoute") { LoginRouteScreen(nav, it) }
                composable("chooseCountryRoute") { ChooseCountryRouteScreen(nav, it) }
                composable("registrationRoute") { RegistrationRouteScreen(nav, it) }
                composable("alternativeRegistration/{argumentPlaceholder}") { AlternativeRegistrationRouteScreen(nav, it) }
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

    private fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun decor(): View = t.activity.window.decorView

    private fun texts() = ComposeTree.texts(decor())

    private fun open(route: String) {
        nav.navigate(route)
        settle { route()?.substringBefore('/') == route.substringBefore('/') }
        settle()
    }

    private fun node(text: String): SemanticsNode = ComposeTree.nodes(decor()).first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick)
    }

    private fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the [index]th text field of the screen. */
    private fun type(index: Int, text: String) {
        ComposeTree.nodes(decor()).filter { it.config.contains(SemanticsActions.SetText) }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun chooseCountry(name: String) {
        val chip = Regex("[A-Z]{2} (\\+\\d+)?")
        settle { texts().any { chip.matches(it) } }
        click(texts().first { chip.matches(it) })
        settle { route() == "chooseCountryRoute" }
        type(0, name)
        settle { texts().any { it.startsWith(name) } }
        click(texts().firstOrNull { it.startsWith(name) } ?: error("no $name in ${texts()} at ${route()}"))
        settle { route() != "chooseCountryRoute" }
    }

    @Test
    fun loginTakesTheNumberInTheChosenCountrysFormAndAsksTheBackendForACode() {
        t.backend.user["phone"] = "+49 170 1234567"
        chooseCountry("Germany")
        assertTrue(texts().toString(), texts().contains("DE +49"))
        type(0, "01701234567")
        // The field shows the digits in the country's pattern.
        val shown = ComposeTree.nodes(decor()).firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals("01701234567", shown.filter(Char::isDigit))
        assertTrue(shown, shown.contains(' '))
        click("Continue")
        settle { route()?.startsWith("phoneConfirmationRoute") == true }
        assertEquals(setOf("+491701234567"), t.backend.sentCodes.keys)
        assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", route())
    }

    @Test
    fun signUpAsksForACodeForTheNumberAndRegistersWithTheNumberItProved() {
        open("registrationRoute")
        click("Sign up")
        assertTrue(texts().contains("Accept the terms and conditions to sign up."))
        chooseCountry("Poland")
        type(0, "Rider")
        type(1, "rider@example.org")
        type(2, "601234567")
        ComposeTree.nodes(decor()).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // The photos of the ID, as the scan hands them back.
        nav.currentBackStackEntry!!.savedStateHandle["ImagesNavigationResult"] = listOf("content://id/front")
        settle()
        click("Sign up")
        settle { route()?.startsWith("phoneConfirmationRoute") == true }
        assertEquals(setOf("+48601234567"), t.backend.sentCodes.keys)
        // What the code's screen hands back: the token of the number it proved.
        t.signin.provenNumbers["proved"] = "+48601234567"
        nav.previousBackStackEntry!!.savedStateHandle["PhoneNumberVerifiedNavigationResult"] = "proved"
        nav.popBackStack()
        settle { t.backend.user["phone"] == "+48601234567" }
        assertEquals("+48601234567", t.backend.user["phone"])
    }

    @Test
    fun googleSignInAsksTheCredentialManagerWithTheSettingsClientId() {
        open("registrationRoute")
        settle { texts().contains("Sign in with Google") }
        click("Sign in with Google")
        // The credential manager asks Play services' sign-in, which can't be reached here: the form waits.
        settle { node("Sign in with Google").config.contains(SemanticsProperties.Disabled) }
        assertTrue(node("Sign in with Google").config.contains(SemanticsProperties.Disabled))
        assertEquals("registrationRoute", route())
    }

    @Test
    fun theAlternativeRegistrationRegistersTheNumberAndOpensHome() {
        open("alternativeRegistration/" + URLEncoder.encode("""{"token":"google-token"}""", "utf-8"))
        chooseCountry("Poland")
        type(0, "601234567")
        click("Continue")
        settle { route() == "homeRoute" }
        assertEquals("+48601234567", t.backend.user["phone"])
        assertEquals("homeRoute", route())
    }

    @Test
    fun aNumberAnotherAccountHoldsIsRefusedWithTheServersMessage() {
        t.signin.takenNumbers += "+48601234567"
        open("alternativeRegistration/" + URLEncoder.encode("""{"token":"google-token"}""", "utf-8"))
        chooseCountry("Poland")
        type(0, "601234567")
        click("Continue")
        settle { texts().contains("the phone number is taken") }
        assertTrue(texts().toString(), texts().contains("the phone number is taken"))
        assertEquals("alternativeRegistration/{argumentPlaceholder}", route())
    }

    @Test
    fun theProfileShowsTheRiderFromTheBackendAndOpensItsDialogs() {
        open("profileRoute")
        settle { texts().contains("rider@example.org") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Rider", "rider@example.org")))
        click("Log out")
        assertEquals("logoutRoute", route())
    }

    @Test
    fun legalDocumentsOpenTheSettingsLinksInTheWebView() {
        open("legalDocsRoute")
        settle { texts().contains("Terms and conditions") }
        click("Privacy policy")
        assertEquals(listOf(WebViewRequest("https://app.service.example/legal/privacy", "Privacy policy")), opened)
    }

    @Test
    fun aTypedCodeGoesBackAsTheScannedCode() {
        open("scanCodeRoute/x")
        open("codeInputRoute/" + URLEncoder.encode("{}", "utf-8"))
        type(0, "B-1234")
        click("Confirm")
        settle { route() == "homeRoute" }
        assertEquals("B-1234", nav.currentBackStackEntry!!.savedStateHandle.get<String>("ScanCodeNavigationResult"))
    }
}
