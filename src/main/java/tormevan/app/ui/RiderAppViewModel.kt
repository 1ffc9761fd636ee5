/*
 * Holds app-wide startup and theme state for the UI. It merges stored settings, the slider list
 * and a block flag into appLoaded, maps settings into a pair of color sets and exposes a loading
 * flag. On construction it starts three coroutines in viewModelScope that hand this instance to
 * the event, settings and navigation observers. The init block sits after the property
 * initializers, so every flow already exists when those observers start.
 */
package tormevan.app.ui

import a3.m1_2

import account.AccountRepository

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable

import colors.AppColors

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import dispatch.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import navigation.NavigationController
import navigation.NavigationRoot

import repository.ApiClient
import repository.SessionStore

import tormevan.app.data.app.RiderSettings

import theme.ExtendedColors

import zone.ZoneRepository

@OptIn(SavedStateHandleSaveableApi::class)
class RiderAppViewModel(
    val settingsRepository: SessionStore,
    val navigator: NavigationController,
    val root: NavigationRoot,
    val securePreferences: SessionStore,
    apiDataSource: ApiClient,
    val ioContext: DispatcherProvider,
    val analytics: ZoneRepository,
    val eventBus: AccountRepository,
    handle: SavedStateHandle
) : ViewModel() {

    /**
     * Kept in the SavedStateHandle, so the value is restored when the ViewModel is recreated from
     * saved state.
     */
    var initialNavigationCompleted: Boolean by handle.saveable { mutableStateOf(false) }

    /**
     * When this is true, appLoaded is false whatever the settings and sliders hold.
     */
    val forceAppBlocked = MutableStateFlow(false)
    /**
     * Starts true, and isInitialNavigationReadyState is a read-only view of this same flow.
     */
    val forceLoading = MutableStateFlow(true)
    val isInitialNavigationReadyState = forceLoading.asStateFlow()

    // True once settings and sliders are present, the settings do not block the app and the flag is not set.
    val appLoaded = combine(securePreferences.settingsFlow(), apiDataSource.sliders(), forceAppBlocked) { settings, sliders, forceBlocked ->
        settings != null && sliders.items.isNotEmpty() && !settings.blocked && !forceBlocked
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000L),
        false
    )

    /**
     * Built on first access. As with appLoaded, the upstream stays collected for 5 seconds after
     * the last subscriber leaves. The flow starts from null.toUiState(), the pair built with every
     * color argument null.
     */
    val state by lazy {
        settingsRepository.settingsFlow().map { it.toUiState() }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            null.toUiState()
        )
    }

    /**
     * All three coroutines are cancelled when viewModelScope is cleared with the ViewModel.
     */
    init {
        val scope = viewModelScope
        scope.launch { observeEvents(scope) }
        scope.launch { settingsRepository.observeSettings(this@RiderAppViewModel) }
        scope.launch { navigator.observeNavigation(this@RiderAppViewModel) }
    }

    // Parses the color strings of the settings; a missing or empty value falls back to m1_2.b.
    fun RiderSettings?.toUiState(): Pair<AppColors, ExtendedColors> = Pair(
        AppColors(
            spotName = j1_2.c(m1_2.b, this?.spotName),
            customMarker = j1_2.c(m1_2.b, this?.customMarker),
            trekkingSpotMarker = j1_2.c(m1_2.b, this?.trekkingSpotMarker),
            caveSpotMarker = j1_2.c(m1_2.b, this?.caveSpotMarker),
            themeColor = j1_2.c(m1_2.b, this?.themeColor),
            btnRadioBackground = j1_2.c(m1_2.b, this?.btnRadioBackground),
            textColor = j1_2.c(m1_2.b, this?.textColor),
            btnBackground = j1_2.c(m1_2.b, this?.btnBackground),
            secondBtnBg = j1_2.c(m1_2.b, this?.secondBtnBg),
        ),
        ExtendedColors(
            inputBg = j1_2.c(m1_2.b, this?.inputBg),
            inputRadioBtnColor = j1_2.c(m1_2.b, this?.inputRadioBtnColor),
            notifyBg = j1_2.c(m1_2.b, this?.notifyBg),
            groupBackground = j1_2.c(m1_2.b, this?.groupBackground),
            eventDateTime = j1_2.c(m1_2.b, this?.eventDateTime),
            eventDateTimeText = j1_2.c(m1_2.b, this?.eventDateTimeText),
            eventLocation = j1_2.c(m1_2.b, this?.eventLocation),
            eventLocationText = j1_2.c(m1_2.b, this?.eventLocationText),
            eventDeadline = j1_2.c(m1_2.b, this?.eventDeadline),
            eventDeadlineText = j1_2.c(m1_2.b, this?.eventDeadlineText),
            eventCaption = j1_2.c(m1_2.b, this?.eventCaption),
            recButton = j1_2.c(m1_2.b, this?.recButton),
            galleryTabTitles = j1_2.c(m1_2.b, this?.galleryTabTitles),
            tabsTheme = j1_2.c(m1_2.b, this?.tabsTheme),
            tabsText = j1_2.c(m1_2.b, this?.tabsText),
            badgeColor = j1_2.c(m1_2.b, this?.badgeColor),
            handlePoolDeleteState = j1_2.c(m1_2.b, this?.handlePoolDeleteState),
            handlePoolDeleteViewState = j1_2.c(m1_2.b, this?.handlePoolDeleteViewState),
        ),
    )

    /**
     * Both callbacks are handed to eventBus itself, and errors go to handleEventsIn with the same
     * scope.
     */
    fun observeEvents(scope: CoroutineScope) {
        eventBus.observe(
            scope = scope,
            onEvent = { eventBus.handleEvents(this@RiderAppViewModel) },
            doOnError = { eventBus.handleEventsIn(this@RiderAppViewModel, scope) },
        )
    }

    /**
     * Because the property is saveable, this flag carries over into restored instances.
     */
    fun markInitialNavigationCompleted() {
        initialNavigationCompleted = true
    }
}
