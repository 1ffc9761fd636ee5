@file:JvmName("y4_2")

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

@Composable
fun b(modifier: Modifier?, navController: NavController) {
}
