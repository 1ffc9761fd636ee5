@file:JvmName("VehiclePricingComposables")

package app.pricing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.VehiclePricingScreen

/** The pricing sheet as the screen of vehiclePricingV2Route. */
@JvmField
val COMPOSABLE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { VehiclePricingScreen() }

/** The pricing sheet as the bottom sheet of vehiclePricingRoute. */
@JvmField
val DIALOG: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { VehiclePricingScreen() }
