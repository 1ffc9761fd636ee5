package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import toolbar.TopBar
import tormevan.rider.R

/**
 * questionnaireRoute: the questionnaire's frame and its way back. Its content (QuestionnaireViewModel, the
 * questionnaire's answers and the endpoint they go to, QuestionnaireContent) is in no file of this version,
 * so the screen holds nothing to answer.
 */
@Composable
fun QuestionnaireRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    TopBar(stringResource(R.string.questionnaire_title)) { navController.navigateUp() }
}
