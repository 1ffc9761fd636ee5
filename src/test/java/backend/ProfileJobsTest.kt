package backend

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withTimeout
import navigation.NavigationCommand
import navigation.NavigationController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel
import tormevan.app.ui.screens.fleetselect.SelectFleetViewModel
import tormevan.app.ui.screens.loyalty.LoyaltyUiState
import tormevan.app.ui.screens.loyalty.LoyaltyViewModel
import tormevan.app.ui.screens.profile.ProfileViewModel
import tormevan.app.ui.screens.scanid.ScanIdViewModel
import java.io.File
import androidx.activity.compose.setContent
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import language.LanguageChangeResultHandler
import language.LanguageSettingsViewModel
import language.SettingsRefreshLambda

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val t = SigninTesting()
    private val c get() = t.component

    @After
    fun stop() = t.close()

    @Test
    fun profileLoadsTheRiderFromTheBackend() {
        val screen = t.owned(ProfileViewModel(c.userSession, c.accountRepository, app.di2.DependencyFactory(c, 18, 1).get() as events.EventHub, c.apiClient))
        assertTrue(screen.state.state.value.isLoading)
        until { !screen.state.state.value.isLoading }
        assertEquals("rider@example.org", c.userSession.profile().value!!.email)
    }

    @Test
    fun selectFleetListsTheRidersFleetsAndSelectsOne() {
        t.backend.joinedFleets.add(2)
        val screen = t.owned(SelectFleetViewModel(c.zoneRepository, c.fleetUseCase, c.apiClient))
        until { !screen.state.state.value.isLoading }
        assertEquals(listOf("City", "Campus"), screen.state.state.value.fleets.map { it.name })
        assertEquals(1, screen.state.state.value.userFleetId)
        screen.onItemClick(screen.state.state.value.fleets[1])
        until { screen.state.state.value.userFleetId == 2 }
        assertEquals(2, t.backend.user["fleetId"])
    }

    private fun joinScreen(navigator: NavigationController) =
        t.owned(JoinFleetViewModel(SavedStateHandle(), c.apiClient, navigator, app.rider.nav.FlowCollector(), c.fleetUseCase))

    @Test
    fun joinFleetByCodeSavesTheFleetsAndOpensTheSuccessDialog() {
        val navigator = NavigationController()
        val screen = joinScreen(navigator)
        screen.uiState.launchIn(screen.viewModelScope)
        setCode(screen, "campus2")
        screen.onPositiveButtonClick()
        until { c.fleetUseCase.fleets.value.size == 2 }
        val step = runBlocking { withTimeout(5000) { navigator.commands.first() } } as NavigationCommand.Navigate
        assertTrue(step.route.startsWith("apiErrorRoute/"))
        assertTrue(java.net.URLDecoder.decode(step.route, "utf-8").contains("Joined Campus"))
        assertEquals(listOf(1, 2), c.fleetUseCase.fleets.value.map { it.id })
    }

    @Test
    fun anUnknownFleetCodeIsRefusedAtTheField() {
        val screen = joinScreen(NavigationController())
        screen.uiState.launchIn(screen.viewModelScope)
        setCode(screen, "NOPE")
        screen.onPositiveButtonClick()
        until { screen.uiState.value.error != null && !screen.isLoading.value }
        assertEquals("no fleet has that code", screen.uiState.value.error)
        assertFalse(t.backend.joinedFleets.contains(2))
    }

    @Test
    fun loyaltyShowsPointsAndLevelsAndCelebratesANewLevel() {
        t.backend.loyaltyPoints = 120
        val screen = t.owned(LoyaltyViewModel(c.apiClient, NavigationController(), c.rewardRepository, c.appPreferences, c.accountRepository))
        screen.loyaltyUiState.launchIn(screen.viewModelScope)
        until { screen.loyaltyUiState.value is LoyaltyUiState.Content }
        val content = screen.loyaltyUiState.value as LoyaltyUiState.Content
        assertEquals(120, content.data.points)
        assertEquals("Silver", content.activeLevel!!.name)
        assertEquals(3, content.levels.size)
        until { runBlocking { c.appPreferences.preferences().first().loyaltyLevel } == 2 }
        assertEquals("silver", runBlocking { withTimeout(5000) { levelup.levelUps.first() } })
    }

    @Test
    fun scanIdUploadsEachPhotoAsADocumentSide() {
        val screen = t.owned(ScanIdViewModel(c.apiClient, c.userSession, NavigationController()))
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 1)) }
        val notAPhoto = File.createTempFile("photo", ".txt").apply { writeText("hello") }
        screen.scanEvents.trySend(notAPhoto)
        until { screen.store.state.value.dialog != null }
        assertFalse(screen.store.state.value.showDoneButton)
        screen.scanEvents.trySend(photo)
        until { screen.store.state.value.showDoneButton }
        assertEquals(listOf(photo), screen.pendingFiles)
        assertNull(screen.store.state.value.dialog)
        assertEquals("in_progress", t.signin.idStatus)
    }

    private fun languageScreen() = ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), SavedStateHandle())
        .hiltViewModelMap.getValue(LanguageSettingsViewModel::class.java.name).get() as LanguageSettingsViewModel

    /** What the language screen's save does: the request, then the answer's handling. */
    private fun save(screen: LanguageSettingsViewModel, code: String) = screen.eventTracker.launchRequest(
        screen.viewModelScope, { screen.saveButtonLoadingState.value = true },
        { SettingsRefreshLambda(screen, code)() as tormevan.rider.data.user.UpdateUserResponse },
        LanguageChangeResultHandler(screen, code), { screen.saveButtonLoadingState.value = false },
    )

    @Test
    fun languageListsTheOfferedOnesAndKeepsTheChosenOne() {
        val screen = t.owned(languageScreen())
        screen.uiState.launchIn(screen.viewModelScope)
        until { !screen.uiState.value.loading }
        assertEquals(listOf("English", "Deutsch", "Polski"), screen.uiState.value.languages.map { it.languageName })
        assertEquals("en", screen.uiState.value.selectedLanguageCode)
        assertFalse(screen.uiState.value.showSaveButton)

        screen.uiState.value.languages[1].onSelect()
        until { screen.uiState.value.showSaveButton }
        val steps = mutableListOf<NavigationCommand>()
        screen.viewModelScope.launch { screen.router.commands.collect { steps += it } }
        save(screen, "de")
        until { steps.isNotEmpty() }
        assertEquals(listOf(NavigationCommand.PopBackStack("changeLanguageRoute", true)), steps)
        assertEquals("de", t.backend.user["language"])
        val again = t.owned(languageScreen())
        again.uiState.launchIn(again.viewModelScope)
        until { !again.uiState.value.loading }
        assertEquals("de", again.uiState.value.selectedLanguageCode)
        assertFalse(again.uiState.value.showSaveButton)
    }

    @Test
    fun aLanguageTheBackendDoesNotOfferIsNotKept() {
        val screen = t.owned(languageScreen())
        save(screen, "xx")
        until { !screen.saveButtonLoadingState.value && t.backend.user["language"] == "en" }
        val again = t.owned(languageScreen())
        again.uiState.launchIn(again.viewModelScope)
        until { !again.uiState.value.loading }
        assertEquals("en", again.uiState.value.selectedLanguageCode)
    }

    @Test
    fun selectFleetScreenShowsTheFleetsAndChoosesOne() {
        t.backend.joinedFleets.add(2)
        val screen = t.owned(ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), argument("""{"fleetType":"SHARING"}"""))
            .hiltViewModelMap.getValue(app.photo.PhotoEditorViewModel::class.java.name).get() as app.photo.PhotoEditorViewModel)
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent { app.home.FleetSelectScreen.SelectFleetScreen(screen) }
        val decor = activity.window.decorView
        support.settle { "Campus" in support.shownTexts(decor) }
        assertTrue(support.shownTexts(decor).toString(), support.shownTexts(decor).containsAll(listOf("Choose a fleet", "✓ City", "Campus")))
        support.clickText(decor, "Campus")
        until { t.backend.user["fleetId"] == 2 }
        support.settle { "✓ Campus" in support.shownTexts(decor) }
        assertTrue(support.shownTexts(decor).contains("City"))
    }

    private fun setCode(screen: JoinFleetViewModel, code: String) {
        screen.onAccessCodeChange(code)
        until { screen.uiState.value.text == code }
    }
}

