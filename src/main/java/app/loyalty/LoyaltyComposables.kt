/*
 * Shows the loyalty screen as a navigation destination by collecting the view model's
 * loyaltyUiState, starting from Loading. While the state is Content it lists the points, the
 * active level's name when there is one, and each level with its minimum points. Any other state
 * shows a spinner. The lambda is published as INSTANCE on an otherwise empty class.
 */
package app.loyalty

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.loyalty.LoyaltyUiState
import tormevan.app.ui.screens.loyalty.LoyaltyViewModel
import tormevan.rider.R

/** The loyalty screen of loyaltyRoute: the rider's points, level and the levels to reach. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: LoyaltyViewModel = hiltViewModel()
    val state by viewModel.loyaltyUiState.collectAsState(LoyaltyUiState.Loading)
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // The local copy lets the smart cast to Content hold inside the branch, which a delegated
        // property does not allow.
        when (val content = state) {
            is LoyaltyUiState.Content -> {
                Text(stringResource(R.string.loyalty_points, content.data.points), style = MaterialTheme.typography.headlineSmall)
                // With a null activeLevel the name line is skipped, and the level list still
                // follows.
                content.activeLevel?.let { Text(it.name, Modifier.padding(top = 8.dp)) }
                content.levels.forEach { level ->
                    Text(stringResource(R.string.loyalty_level, level.name, level.minPoints), Modifier.padding(top = 8.dp))
                }
            }
            else -> CircularProgressIndicator()
        }
    }
}

class LoyaltyComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
