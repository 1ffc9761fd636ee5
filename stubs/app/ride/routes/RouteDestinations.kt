// Stand-in for the bottom-sheet destination of the material navigation library (androidx.compose.material:material-navigation, not in this build's served set): the sheet is a dialog destination whose content lies in a column at the bottom of the window.
package app.ride.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

object RouteDestinations {
    /** A bottom sheet at [route]; [content] is its column's content (ColumnScope, entry, composer, changed). */
    @JvmStatic
    fun register(graph: NavGraphBuilder, route: String, content: Any) {
        graph.dialog(route, dialogProperties = DialogProperties(usePlatformDefaultWidth = false)) { entry ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Column(
                    Modifier.fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                ) { SheetContent.show(content, this, entry, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}
