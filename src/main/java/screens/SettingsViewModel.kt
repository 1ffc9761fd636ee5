package screens

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A settings screen's model: one switch (app.flow.ActionHandler kind 4 flips it). */
class SettingsViewModel : ViewModel() {
    val toggleState = MutableStateFlow(false)
}
