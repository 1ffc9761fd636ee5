/*
 * Shows the promo-sharing destination: a title, the promo message and two buttons. The message is
 * read from resources once, so the text on screen and the text sent to the share sheet are the
 * same string. Share wraps that text in a plain-text send intent and opens the system chooser.
 * Back only pops the navigation stack and returns no result.
 */
@file:JvmName("SharePromoComposables")

package app.sharing.promo

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import routing.NavigationHost
import tormevan.rider.R

/** The screen of sharePromoCodeRoute: the invitation to share, handed to the system's share sheet. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val context = LocalContext.current
    val navController = NavigationHost.LocalNavController.current
    val message = stringResource(R.string.share_promo_message)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.share_promo_title))
        Text(message, Modifier.padding(vertical = 8.dp))
        // The new-task flag lets startActivity succeed even when the composition's context is not
        // an activity. A null chooser title leaves the system's default heading.
        Button(onClick = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) { Text(stringResource(R.string.share_promo_share)) }
        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.back)) }
    }
}
