/*
 * Shows the splash destination: a full-screen dark green box with the app name centred in white.
 * Requesting the SplashViewModel from Hilt is what matters here, because its init picks the first
 * graph and navigates there. The returned instance is not kept.
 */
@file:JvmName("SplashComposables")

package app.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.rider.R

/** The start screen of splashRoute: the app's name while its model picks the first graph. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    hiltViewModel<SplashViewModel>()
    Box(Modifier.fillMaxSize().background(Color(0xFF1B5E20)), contentAlignment = Alignment.Center) {
        // The name is the only content, and nothing here waits for the navigation to finish.
        Text(stringResource(R.string.app_name), color = Color.White, style = MaterialTheme.typography.headlineLarge)
    }
}
