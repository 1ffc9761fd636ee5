/*
 * Defines the polling screen's button label and its body as composable lambdas. The body places an
 * image, a headline and an explanatory text in a horizontally centred inner column. That column
 * sits between two weighted spacers inside an outer column that fills the screen minus the
 * scaffold padding, so it stays vertically centred.
 */
package app.ui.polling

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/** Label shown inside the polling screen's button. */
val PollingButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2132018377))
}

/** Polling screen body: an image, a title and a note, centred vertically between two weighted spacers. */
val PollingContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Both spacers have weight 1f and split the leftover height equally: a 600dp column
        // holding 200dp of content gets 200dp above and 200dp below.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131166204),
                    vertical = dimensionResource(2131166205)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(2131232053),
                contentDescription = null,
                modifier = Modifier.padding(bottom = PollingSpacing.iconBottomPadding)
            )
            Text(
                text = stringResource(2132018381),
                modifier = Modifier.padding(bottom = PollingSpacing.titleBottomPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge
            )
            // The line height is taken from titleSmall's font size: if that is 14sp, the lines are
            // 18.2sp apart.
            val fontSize = MaterialTheme.typography.titleSmall.fontSize
            Text(
                text = stringResource(2132018380),
                textAlign = TextAlign.Center,
                lineHeight = fontSize * 1.3f
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
