/*
 * Draws the rate-ride screen from state the caller holds: a top bar, then a padded column with the
 * subtitle, five tappable stars, a comment field, an error line, the submit button and the
 * optional invite and skip buttons. Every value comes in as a parameter and every tap goes back
 * out through a callback, so the caller must feed changed values back in.
 */
package app.rateride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.ErrorState
import components.PrimaryButton
import theme.AppColors
import toolbar.TopBar
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.rider.R

/**
 * The rating of a finished ride: its title and subtitle, one to five stars, a comment, the invite to friends
 * (when the rider's settings allow it), sending the rating and, when the rating may be skipped, skipping it.
 */
@Composable
fun RateRideLayout(
    args: RateRideArgs,
    error: ErrorState,
    onBack: () -> Unit,
    isInviteEnabled: Boolean,
    onInviteFriendsClick: () -> Unit,
    rating: Int,
    onRatingValueChange: (Int) -> Unit,
    review: String,
    onReviewValueChange: (String) -> Unit,
    onSubmitButtonClick: () -> Unit,
    isSubmitting: Boolean,
    skipComposable: Boolean,
    onDismissRequest: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // When the route's arguments carry no title, the rate_ride_title string is used instead.
        TopBar(args.title ?: stringResource(R.string.rate_ride_title), onBack)
        Column(Modifier.padding(horizontal = 24.dp)) {
            // The subtitle row is left out when args.subtitle is null.
            args.subtitle?.let { Text(it, color = AppColors.textSecondary) }
            // Star n is filled when n <= rating, and a tap reports n. For example, rating 3 draws
            // ★★★☆☆ and tapping the fifth star calls onRatingValueChange(5). Rating 0 draws all
            // five hollow.
            Row(Modifier.padding(top = 16.dp)) {
                (1..5).forEach { star ->
                    Text(if (star <= rating) "★" else "☆", Modifier.clickable { onRatingValueChange(star) }.padding(6.dp),
                        color = AppColors.Primary, fontSize = 32.sp)
                }
            }
            // The field shows review as given, and each edit only goes to onReviewValueChange, so
            // typing has no effect until the caller passes the new text back.
            OutlinedTextField(review, onReviewValueChange, Modifier.fillMaxWidth().padding(top = 16.dp),
                placeholder = { Text(stringResource(R.string.rate_ride_comment)) })
            // Only ErrorState.Shown prints a message; any other state shows nothing.
            if (error is ErrorState.Shown) Text(error.message, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error)
            // The button is passed rating > 0, which stays false until a star is tapped, along
            // with isSubmitting.
            PrimaryButton(onSubmitButtonClick, Modifier.fillMaxWidth().padding(top = 24.dp), rating > 0,
                stringResource(R.string.rate_ride_submit), 50.dp, isSubmitting)
            if (isInviteEnabled) {
                TextButton(onInviteFriendsClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.rate_ride_invite)) }
            }
            if (skipComposable) {
                // Skipping calls onDismissRequest with null.
                TextButton({ onDismissRequest(null) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.rate_ride_skip)) }
            }
        }
    }
}
