package texts

import android.net.Uri
import backend.ContainerBackend
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/**
 * Screens of SecondActivity's graph show texts, not their keys: the wallet's and the damage report's
 * come from the backend's localization table, which the app stores in its database on the first read.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTextsTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val decor get() = rule.activity.window.decorView
    private val dottedKey = Regex("[a-z]+(\\.[a-z]+)+")

    private fun route() = rule.navigator.navController.currentBackStackEntry?.destination?.route

    /** Opens [path] until [shown] shows, then finds no text there that is a dotted key. */
    private fun showsTexts(path: String, shown: String) {
        rule.component.navigationController.navigate(NavigationCommand.ToRoute(path))
        ComposeTree.settle { shown in ComposeTree.texts(decor) }
        val texts = ComposeTree.texts(decor)
        assertEquals(texts.toString(), listOf(shown), texts.filter { it == shown || dottedKey.matches(it) }.distinct())
    }

    @Test
    fun theWalletAndTheDamageReportShowTheBackendsTexts() {
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.launch()
        ComposeTree.settle { route() == "homeRoute" }
        showsTexts("walletRoute/" + Uri.encode("{}"), "Wallet")
        showsTexts("reportDamageRoute/" + Uri.encode("""{"vehicleId":1}"""), "What is wrong?")
    }
}
