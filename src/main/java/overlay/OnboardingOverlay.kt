/*
 * A single column draws the onboarding bar on the primary colour. It reports its own measured
 * height so the caller can lay out around it. It stacks the step's three translated strings in
 * white, and the last one labels the button that calls onAction.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.localization.Translations
import onboarding.OnboardingStep

/**
 * The onboarding's bar above the map (under the status bar, which it colours): the [step]'s title, text and
 * button ("$key.title", "$key.text", "$key.button"); the button calls [onAction]. Its height goes to [onHeight].
 */
@Composable
fun OnboardingOverlay(translations: Translations, step: OnboardingStep, onAction: () -> Unit, onHeight: (Int) -> Unit) {
    // Modifier order matters here. background comes before statusBarsPadding, so the colour also
    // fills the status bar area. onSizeChanged sits after the inset but before the inner padding.
    // The height it reports, in pixels, therefore leaves out the status bar but includes the 12 dp
    // top and 4 dp bottom padding.
    Column(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).statusBarsPadding()
            .onSizeChanged { onHeight(it.height) }.padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 4.dp),
    ) {
        Text(translations.text("${step.key}.title"), color = Color.White, style = MaterialTheme.typography.titleMedium)
        // The extra 12 dp end padding adds to the column's 8 dp, so the text keeps 20 dp from the
        // right edge, matching its 20 dp start. The button keeps only 8 dp.
        Text(translations.text("${step.key}.text"), Modifier.padding(top = 4.dp, end = 12.dp), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        // Aligned to the column's end.
        TextButton(onAction, Modifier.align(Alignment.End)) { Text(translations.text("${step.key}.button"), color = Color.White) }
    }
}
