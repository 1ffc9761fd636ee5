/*
 * Shows the subscriptions FAQ as an accordion. It collects the FaqViewModel's UI state and shows a
 * spinner until that state is Success, then lists the questions lazily. A remembered index tracks
 * the one expanded answer, with -1 meaning none is open, so opening a question closes any other.
 */
@file:JvmName("SubscriptionsFaqComposables")

package app.subscription.faq

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.subscriptions.faq.FaqViewModel
import tormevan.rider.R

/** The screen of subscriptionsFaqRoute: the subscriptions' questions; a question opens its answer. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: FaqViewModel = hiltViewModel()
    val questions by viewModel.questions.collectAsState()
    var expanded by remember { mutableIntStateOf(-1) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.subscriptions_faq_title), fontWeight = FontWeight.Bold)
        // The state is copied into a local so the smart cast to Success holds. Every other state,
        // whether loading or failed, shows the progress indicator.
        when (val loaded = questions) {
            is FaqViewModel.FaqUiState.Success -> LazyColumn {
                // The open answer is stored as a list position, not by question. If the list
                // changes, the answer shown is the one at that position. Tapping index 2 opens
                // item 2, and tapping it again sets -1 and closes it.
                itemsIndexed(loaded.questions) { index, item ->
                    Column(Modifier.fillMaxWidth().clickable { expanded = if (expanded == index) -1 else index }.padding(vertical = 12.dp)) {
                        Text(item.question, fontWeight = FontWeight.Medium)
                        if (expanded == index) Text(item.answer, Modifier.padding(top = 4.dp))
                    }
                }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}
