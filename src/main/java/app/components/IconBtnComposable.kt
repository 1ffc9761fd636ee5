package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** A round icon button: the drawable [icon] in [tint] on [backgroundColor]. */
@Composable
fun IconBtnComposable(modifier: Modifier = Modifier, onClick: () -> Unit, icon: Int, tint: Color, backgroundColor: Color) {
    IconButton(onClick = onClick, modifier = modifier.background(backgroundColor, CircleShape)) {
        Icon(painterResource(icon), contentDescription = null, tint = tint)
    }
}

/** Whether [destination], or a graph holding it, is the route [route]. */
fun matchesRoute(destination: NavDestination, route: String): Boolean = destination.hierarchy.any { it.route == route }
