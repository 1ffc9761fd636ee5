package account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import navigation.NavigationCommand

/** The account form's model: the steps it asks the navigation host for (app.flow.ActionHandler kind 9). */
class AccountViewModel : ViewModel() {
    val navigationEvents = Channel<NavigationCommand>(Channel.UNLIMITED)
}
