package app.wallet

import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.ContainerBackend
import backend.PaymentEndpoints
import backend.WalletEndpoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.PaymentApi
import prefs.PreferenceStorage
import ride.RideApi
import tormevan.app.features.ComposeTree

/**
 * A method chosen on the payment method screen, in SecondActivity's graph with a stored session and a
 * saved card: a top-up is paid with it (or refused), and the corporate account form gets it back. A
 * balance below zero opens the missing funds from the home: paid with the card, closed, or the ride ended.
 * The wallet's top-up sheet is a Compose popup that asks for a frame after each frame, so the main
 * looper runs a task at a time here.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentChoiceTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val card = "Visa •••• 4242"
    private val wallet get() = rule.backend.wallet
    private val accounts get() = WalletEndpoints.of(rule.backend).corporateAccounts

    private fun route() = rule.navigator.navController.currentBackStackEntry?.destination?.route

    /** The shown dialog's window first (a sheet is one), then the activity's. */
    private fun windows(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, rule.activity.window.decorView)

    private fun texts() = windows().flatMap { ComposeTree.texts(it) }

    /** Runs the main looper a task at a time until [until] gives a value, for at most 30 s. */
    private fun <T> pump(what: String, until: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            rule.mainThreadErrors.firstOrNull()?.let { throw AssertionError("exception on the main thread", it) }
            until()?.takeIf { it != false }?.let { return it }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        throw AssertionError("timed out waiting for $what; shown: ${texts()} on ${route()}")
    }

    private fun shows(text: String) = pump(text) { text in texts() }

    /** Runs the main looper's tasks for [millis] of real time. */
    private fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        pump("$millis ms") { System.currentTimeMillis() >= end }
    }

    /** Clicks the node that shows [text] (its clickable container) once it is enabled, as the screen's click handler gets a tap. */
    private fun click(text: String) {
        val target = pump("$text enabled") {
            windows().firstNotNullOfOrNull { view ->
                ComposeTree.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }?.let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
                ?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    /** The home's side menu (its top bar's menu button), then its entry [title], which opens [pattern]. */
    private fun fromMenu(title: String, pattern: String) {
        pump("the menu button") { ComposeTree.nodes(rule.activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click(title)
        pump(pattern) { route() == pattern }
    }

    @Before
    fun start() {
        runBlocking {
            val intent = rule.provided<PaymentApi>(rule.component.paymentApiProvider).createSetupIntent()
            PaymentEndpoints.of(rule.backend).confirmSetup(intent.clientSecret, "Visa", "4242")
        }
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
    }

    private fun home() {
        rule.launch()
        pump("home") { route() == "homeRoute" }
    }

    /** Wallet, Add balance, the second option, "Add balance: 20.0": the payment method screen with its amount. */
    private fun topUp() {
        home()
        fromMenu("Wallet", "walletRoute/{argumentPlaceholder}")
        click("Add balance")
        click("20.00")
        click("Add balance: 20.0")
        pump("the payment method screen") { route() == "paymentMethodRoute/{argumentPlaceholder}" }
        // The wallet has left (its title shares the wallet method's text).
        pump("the methods alone") { card in texts() && "Add balance" !in texts() }
    }

    @Test
    fun aTopUpIsPaidWithTheChosenCardAndTheWalletShowsTheNewBalance() {
        topUp()
        click(card)
        shows("Payment received")
        assertEquals(20.0, wallet["balance"])
        click("OK")
        pump("the payment method screen again") { route() == "paymentMethodRoute/{argumentPlaceholder}" && ShadowDialog.getLatestDialog()?.isShowing != true }
        rule.activity.onBackPressedDispatcher.onBackPressed()
        pump("the wallet") { route() == "walletRoute/{argumentPlaceholder}" }
        pump("the new balance") { texts().any { "20.00" in it } }
    }

    @Test
    fun aChargeTheBackendRefusesShowsThePaymentError() {
        topUp()
        // The wallet can't be charged into the wallet.
        click("Wallet")
        shows("Payment failed")
        assertEquals(0.0, wallet["balance"])
        assertEquals(route(), "paymentErrorRoute")
    }

    @Test
    fun aBalanceBelowZeroOpensTheMissingFundsWhichArePaidWithTheCard() {
        wallet["balance"] = -4.5
        home()
        shows("Not enough funds")
        shows("4.50 is missing to go on.")
        click("Pay")
        pump("the wallet") { route() == "walletRoute/{argumentPlaceholder}" }
        click("Pay debt")
        pump("the payment method screen") { route() == "paymentMethodRoute/{argumentPlaceholder}" }
        click(card)
        shows("Payment received")
        assertEquals(0.0, wallet["balance"])
    }

    @Test
    fun theMissingFundsStayClosedOnCancel() {
        wallet["balance"] = -4.5
        home()
        shows("Not enough funds")
        click("Cancel")
        // The home loads again as it shows again; the answer still says the funds are missing.
        idle(2000)
        assertEquals("homeRoute", route())
        assertTrue(texts().toString(), "Not enough funds" !in texts())
    }

    @Test
    fun theMissingFundsEndTheRunningRide() {
        wallet["balance"] = 1.0
        runBlocking { (rule.component.rideApiProvider.get() as RideApi).startRide(1, null, null) }
        wallet["balance"] = -4.5
        home()
        shows("Not enough funds")
        click("End the ride")
        pump("the ride's end") { route() == "endRideRoute/{argumentPlaceholder}" }
        click("End ride here")
        pump("the home") { route() == "homeRoute" && rule.backend.ride == null }
    }

    @Test
    fun theCorporateFormGetsTheCardBackAndTheAccountIsSavedListedAndDeleted() {
        home()
        fromMenu("Corporate accounts", "corporateAccountsRoute/{argumentPlaceholder}")
        click("Add a corporate account")
        val fields = pump("the form's fields") { ComposeTree.nodes(rule.activity.window.decorView).filter { it.config.contains(SemanticsActions.SetText) }.takeIf { it.size == 3 } }
        for ((field, value) in fields.zip(listOf("Acme GmbH", "billing@acme.example", ""))) {
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        click("Choose a payment method")
        pump("the payment method screen") { route() == "paymentMethodRoute/{argumentPlaceholder}" }
        click(card)
        pump("the form") { route() == "corporateAccountRoute/{argumentPlaceholder}" }
        shows(card)
        click("Save")
        // A list's rows come in a frame's layout pass, which Compose runs when the window is drawn; Robolectric draws none by itself.
        val screen = rule.activity.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888))
        pump("the account listed") { screen.draw(frame); route() == "corporateAccountsRoute/{argumentPlaceholder}" && "Acme GmbH" in texts() }
        assertEquals(listOf("Acme GmbH" to "card_1"), accounts.map { it["name"] to it["paymentMethodId"] })

        click("Acme GmbH")
        pump("the account's form") { route() == "corporateAccountRoute/{argumentPlaceholder}" }
        shows("Company name")
        shows(card)
        click("Delete")
        shows("Delete Acme GmbH?")
        click("Delete")
        pump("the list without it") { screen.draw(frame); route() == "corporateAccountsRoute/{argumentPlaceholder}" && "Acme GmbH" !in texts() }
        assertTrue(accounts.isEmpty())
    }
}
