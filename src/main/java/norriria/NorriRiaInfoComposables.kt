/*
 * Renders the fleet operator's info from the view model's state flow. collectAsState recomposes
 * the column each time that flow emits. A back button is always shown first. Until the state holds
 * a NorriRiaInfoResponse, a spinner takes the place of the content.
 */
@file:JvmName("NorriRiaInfoComposables")

package norriria

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.rider.data.taxi.NorriRiaInfoResponse

/** The screen of norriRiaInfoRoute: the taxi operator's info (a title and its label-value lines) for the ride's fleet. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<NorriRiaInfoViewModel>()
    val info by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { viewModel.appNavigator.navigateUp() }) { Text("Back") }
        // The as? cast turns a state of any other type into null, so it counts as not loaded yet
        // and keeps the spinner; that includes the null a flow may start with.
        val response = info as? NorriRiaInfoResponse
        if (response == null) {
            CircularProgressIndicator()
        } else {
            Text(response.title, style = MaterialTheme.typography.headlineSmall)
            // One row per item, in list order; an empty list leaves only the heading under the
            // back button.
            response.items.forEach { item ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    // weight(1f) gives the label all width left once the unweighted value is
                    // measured, which pushes the value to the row's right end.
                    Text(item.title, Modifier.weight(1f))
                    Text(item.value)
                }
            }
        }
    }
}
