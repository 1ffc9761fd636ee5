/*
 * Hosts ConfirmationDialog in a bare activity and finds its texts in the Compose tree of the
 * dialog's own window.
 */
package overlay

import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.localization.Translations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tormevan.app.features.ComposeTree
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs

/** The map's paid-parking question: its keys resolved to texts, confirm answers true and dismiss false. */
@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogTest {
    @Test
    fun theDialogShowsTheTextsOfItsKeysAndAnswersByButton() {
        // An animator duration scale of 0 ends animations at once, so the dialog settles without
        // waiting.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val answers = mutableListOf<Boolean>()
        val args = DialogArgs(message = "paid.parking.warning.message", icon = EmojiDialogIcon(text = "!"),
            title = "paid.parking.warning.title", buttonText = "confirmation.button", negativeButtonText = "close.button")
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        // Each answer is appended in the order the buttons are pressed.
        activity.setContent { ConfirmationDialog(args, Translations(activity)) { answers += it } }
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog has its own window, so its decor view, not the activity's, holds the texts.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The content appears only after the window shows, so this waits a second time.
        ComposeTree.settle { "Confirm" in ComposeTree.texts(dialog) }
        assertTrue(ComposeTree.texts(dialog).containsAll(listOf("Paid parking", "Close", "!")))
        ComposeTree.clickText(dialog, "Confirm")
        ComposeTree.clickText(dialog, "Close")
        assertEquals(listOf(true, false), answers)
        // Takes the activity down before the test ends.
        screen.pause().stop().destroy()
    }
}
