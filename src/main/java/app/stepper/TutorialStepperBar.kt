/*
 * Draws one full-width text bar whose label depends on the current tutorial step, and reports the
 * bar's measured height to the caller.
 */
package app.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.map.TutorialStepper
import app.tutorial.RouteStepComment
import app.tutorial.RouteStepNone
import app.tutorial.RouteStepPlace
import strings.StringResolver

/** The bar above the taxi tab telling the ride's step; a tap calls [onClick]; its height goes to [onHeight]. */
@Composable
fun TutorialStepperBar(resolver: StringResolver, step: TutorialStepper, onClick: () -> Unit, onHeight: (Int) -> Unit) {
    // Any step type other than the three handled gives an empty label, but the bar still shows
    // with its padding.
    val text = when (step) {
        RouteStepNone -> resolver.resolve("taxi.where.to.go")
        is RouteStepComment -> step.description
        is RouteStepPlace -> step.placeDetails
        else -> ""
    }
    // The background comes before statusBarsPadding, so the colour also fills behind the status
    // bar. onSizeChanged sits after the inset and before the inner padding, so the reported height
    // includes the 12 dp vertical padding but not the status-bar inset. The tap area leaves out
    // the inset in the same way.
    Text(
        text,
        color = Color.White,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).statusBarsPadding()
            .onSizeChanged { onHeight(it.height) }.clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
    )
}
