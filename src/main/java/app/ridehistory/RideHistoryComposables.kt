@file:JvmName("RideHistoryComposables")

package app.ridehistory

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.routes.RideHistoryListScreen

/** The screen of rideHistoryListRoute. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RideHistoryListScreen(hiltViewModel()) }
