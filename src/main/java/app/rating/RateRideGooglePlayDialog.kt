/*
 * Shows a dialog that asks the rider to rate the app in the store. Rate starts Play's in-app
 * review flow and then closes the dialog through the ViewModel. Later closes it at once. INSTANCE
 * exposes the dialog's content to the navigation graph.
 */
package app.rating

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import com.google.android.play.core.review.ReviewManagerFactory
import tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel
import tormevan.rider.R

/**
 * The store-review dialog of rateRideGooglePlayRoute: Rate asks Play's review flow (the store answers, or its
 * failure closes the dialog as Later does).
 */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: RateRideGooglePlayViewModel = hiltViewModel()
    val context = LocalContext.current
    DialogCard(
        stringResource(R.string.rate_google_play_title), stringResource(R.string.rate_google_play_message),
        stringResource(R.string.rate_google_play_rate), { requestReview(context, viewModel::close) },
        stringResource(R.string.rate_google_play_later), viewModel::close,
    )
}

/**
 * Runs two steps in turn: first it requests the review info, then it launches the review. done is
 * called in every outcome, so the dialog always closes.
 */
private fun requestReview(context: Context, done: () -> Unit) {
    val manager = ReviewManagerFactory.create(context)
    // Walks from context through each ContextWrapper's baseContext until it reaches a context that
    // is not a wrapper, and keeps the first Activity it finds. If there is none, the review is not
    // launched.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful && activity != null) {
            // done runs once the launched flow completes, whatever its result.
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener { done() }
        } else {
            done()
        }
    }
}

class RateRideGooglePlayDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
