/*
 * Builds the loyalty screen state from the loyalty response, the selected level and the active
 * level, and reacts when the rider's level changes. Each response is checked against the level
 * stored in the zone preferences. A different level queues a refresh signal, may show a level-up,
 * and is saved. The combined state is shared in viewModelScope while subscribed.
 */
package tormevan.app.ui.screens.loyalty

import account.AccountRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiClient

import com.onesignal.z3_2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import levelup.showLevelUp

import navigation.NavigationController

import rewards.LoyaltyRepository

import tormevan.app.data.loyalty.ActiveLevel

import settings.ZoneRepository

import util.successData

class LoyaltyViewModel(
     private val sessionStore: ApiClient,
     private val navigator: NavigationController,
     private val loyaltyRepository: LoyaltyRepository,
     private val rewardsRepository: ZoneRepository,
     private val configProvider: AccountRepository
) : ViewModel() {
    /**
     * Conflated, so trySend never suspends, and several signals sent before a receive collapse
     * into one.
     */
    private val refreshTrigger = Channel<Unit>(Channel.CONFLATED)
    private val refreshFlow = refreshTrigger.receiveAsFlow()
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Public and writable, and each new value re-emits Content with it.
     */
    val selectedLevel = MutableStateFlow<Int?>(null)
    private val activeLevel = MutableStateFlow<ActiveLevel?>(null)

    val loyaltyUiState = combine(
        loyaltyRepository.loyalty().successData().onEach { response ->
            val active = response.activeLevel
            val level = active?.level
            // Responses without a level or price skip the comparison but still update activeLevel.
            if (level != null && active?.price != null) {
                // A level that differs from the stored one triggers a refresh and is saved
                val preferences = rewardsRepository.preferences().first()
                // If the stored level is 2 and the response says 3, a refresh is signalled, the
                // level-up is shown if there is an icon, and 3 is saved, so later responses with 3
                // don't repeat it.
                if (preferences.loyaltyLevel != level) {
                    val icon = response.activeLevel.icon
                    refreshTrigger.trySend(Unit)
                    if (icon != null) {
                        viewModelScope.launch { showLevelUp(icon) }
                    }
                    viewModelScope.launch { rewardsRepository.saveLoyaltyLevel(level) }
                }
            }
            activeLevel.value = response.activeLevel
        },
        isRefreshing,
        selectedLevel,
        activeLevel
    ) { response, refreshing, selected, active ->
        LoyaltyUiState.Content(response.data, active, response.levels, refreshing, selected)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LoyaltyUiState.Loading
    )

    init {
        z3_2.e("loyalty")
    }

}
