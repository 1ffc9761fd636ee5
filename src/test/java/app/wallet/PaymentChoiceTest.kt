package app.wallet

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ContainerBackend
import backend.PaymentEndpoints
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.PaymentApi
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/**
 * A method chosen on the payment method screen, in SecondActivity's graph with a stored session and a
 * saved card: a top-up is paid with it (or refused).
 * The wallet's top-up sheet is a Compose popup that asks for a frame after each frame, so the main
 * looper runs a task at a time here.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentChoiceTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val card = "Visa •••• 4242"
    private val wallet get() = rule.backend.wallet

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

    /** Clicks the node that shows [text] (its clickable container), as the screen's click handler gets a tap. */
    private fun click(text: String) {
        val node = pump(text) {
            windows().firstNotNullOfOrNull { view ->
                ComposeTree.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    private fun open(pattern: String) = rule.component.navigationController.navigate(
        NavigationCommand.ToRoute(pattern.replace("{argumentPlaceholder}", Uri.encode("{}"))))

    @Before
    fun start() {
        runBlocking {
            val intent = rule.provided<PaymentApi>(rule.component.paymentApiProvider).createSetupIntent()
            PaymentEndpoints.of(rule.backend).confirmSetup(intent.clientSecret, "Visa", "4242")
        }
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.launch()
        pump("home") { route() == "homeRoute" }
    }

    /** Wallet, Add balance, the second option, "Add balance: 2000.0": the payment method screen with its amount. */
    private fun topUp() {
        open("walletRoute/{argumentPlaceholder}")
        click("Add balance")
        click("2000.00")
        click("Add balance: 2000.0")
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
}
