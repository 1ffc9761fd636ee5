@file:JvmName("MandatoryUpdateDialog")

package app.update

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateViewModel
import tormevan.rider.R

/** The mandatory update dialog of mandatoryUpdateRoute: its one button opens the new version's page. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: MandatoryUpdateViewModel = hiltViewModel()
    val context = LocalContext.current
    DialogCard(
        stringResource(R.string.mandatory_update_title), stringResource(R.string.mandatory_update_message),
        stringResource(R.string.mandatory_update_button),
        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.args.updateUrl))) },
    )
}
