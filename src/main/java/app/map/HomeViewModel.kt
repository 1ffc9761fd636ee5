package app.map

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.ImageStore
import app.location.LocationObserver
import app.map.zone.RateRepository
import app.prefs.PreferenceStore
import app.rider.nav.FlowCollector
import controlflow.ControlFlowCategory
import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.NavigationController
import tormevan.rider.data.app.ControlFlow

/**
 * The home screen (homeRoute): the services that the rider's settings enable, shown as its tabs;
 * the side menu's opening asked for by the tabs' content; the rider's answer to the notification
 * permission, kept in the preferences.
 */
class HomeViewModel(
    val navigator: AppNavigator,
    val preferenceStore: PreferenceStore,
    val fleetRepository: FleetJoinRepository,
    val navigationController: NavigationController,
    val rateRepository: RateRepository,
    val requestRunner: FlowCollector,
    /** SwitchingProvider's ScreenManager (a type no file holds); the home screen reads nothing of it. */
    val screenManager: Any?,
    val analytics: ImageStore,
    val locationProvider: LocationObserver,
) : ViewModel() {
    private val _controlFlows = MutableStateFlow<List<ControlFlow>?>(null)

    /** The enabled services of the settings, null until they are read. */
    val controlFlows = _controlFlows.asStateFlow()

    private val drawerRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each request of the tabs' content to open the side menu. */
    val drawerEvents = drawerRequests.asSharedFlow()

    /** Reads the settings' services; a failed read keeps what was read before. */
    fun refresh() {
        requestRunner.launchRequest(viewModelScope, request = { fleetRepository.api.riderSettings() },
            onSuccess = { _controlFlows.value = it.enabledControlFlows }, onError = {})
    }

    fun openNavigationDrawer() {
        drawerRequests.tryEmit(Unit)
    }

    /** The tab shown: the category asked for when the settings enable it, else their first service. */
    fun selectableCategory(wanted: ControlFlowCategory?): ControlFlowCategory? {
        val flows = controlFlows.value ?: return wanted
        val enabled = flows.mapNotNull { flow -> ControlFlowCategory.entries.firstOrNull { it.key == flow.key } }
        return wanted?.takeIf { it in enabled } ?: enabled.firstOrNull()
    }

    fun onCategoryShown(category: ControlFlowCategory) {
        analytics.track("HOME_TAB_" + category.type)
    }

    fun setNeverAskAgainPostNotificationPermission() = savePostNotificationAnswer(true)

    fun resetNeverAskAgainPostNotificationPermission() = savePostNotificationAnswer(false)

    private fun savePostNotificationAnswer(neverAskAgain: Boolean) {
        viewModelScope.launch { preferenceStore.edit { it[NEVER_ASK_POST_NOTIFICATIONS] = neverAskAgain } }
    }

    /** Whether the rider refused the notification permission, so that it is not asked again. */
    suspend fun neverAskAgainPostNotificationPermission(): Boolean =
        preferenceStore.data.first()[NEVER_ASK_POST_NOTIFICATIONS] == true

    private companion object {
        val NEVER_ASK_POST_NOTIFICATIONS = booleanPreferencesKey("never_ask_post_notifications")
    }
}
