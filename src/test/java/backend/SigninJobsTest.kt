/*
 * Exercises the login, phone confirmation, sign-up, logout, account deletion and ID verification
 * view models against the backend that SigninTesting holds, without the navigation graph.
 * Code-based sign-in works like this: the phone repository asks for an SMS, the code is read from
 * sentCodes, and the confirmation screen receives it as digits. Tests then check what
 * PreferenceStorage holds, which sessions the backend keeps and which NavigationCommand the screen
 * emits. signIn gives later tests a stored session to log out, delete or upload with. Waits go
 * through until, and navigation is read as the first command under a 5 s timeout.
 */
package backend

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.rider.nav.FlowCollector
import kotlinx.coroutines.withTimeout
import tormevan.app.ui.screens.login.LoginViewModel
import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import phoneconfirmation.PhoneConfirmationViewModel
import prefs.PreferenceStorage
import profile.ProfileApi
import profile.ProfileRepository
import repository.CameraRepository
import tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel
import tormevan.app.ui.screens.idverificationinprogress.IdVerificationInProgressViewModel
import tormevan.core.ui.screens.logout.LogoutViewModel
import usecase.LogoutUseCase
import user.DeleteService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SigninJobsTest {
    private val t = SigninTesting()
    private val c get() = t.component
    /**
     * Getters, so storage and profileApi come from the component's providers at each use.
     */
    private val storage get() = c.preferenceStorageProvider.get() as PreferenceStorage
    private val profileApi get() = c.profileApiProvider.get() as ProfileApi

    @After
    fun stop() = t.close()

    /** Asks for a code for phone and opens the confirmation screen as the graph does (SwitchingProvider 28's class). */
    private fun confirmationScreen(phone: String): PhoneConfirmationViewModel {
        // Requests the SMS first because the arguments JSON must carry the token it returns; the
        // resend time passed is 0.
        val phones = c.phoneRepository
        val sms = runBlocking { phones.requestSmsCode(phone) }
        val args = """{"tokenForPhoneVerification":"${sms.token}","nextSmsCodeResendMillisInFuture":0,"shouldUpdatePhoneNumber":false}"""
        return t.owned(PhoneConfirmationViewModel(phones, c.userSession, argument(args), FlowCollector(),
            c.fleetJoinRepositoryProvider.get() as FleetJoinRepository))
    }

    /**
     * Splits "123456" into [1, 2, 3, 4, 5, 6]; digitToInt throws on any non-digit.
     */
    private fun digits(code: String) = code.map { it.digitToInt() }

    /**
     * Passes the code as digits, then calls resendSmsCode. The rider counts as signed in once an
     * access token is stored.
     */
    private fun signIn(phone: String = "+49 170 1234567") {
        val screen = confirmationScreen(phone)
        screen.updateSmsCode(digits(t.backend.sentCodes.getValue(phone)))
        screen.resendSmsCode()
        until { storage.read(PreferenceStorage.ACCESS_TOKEN) != null }
    }

    /** The sign-up form (SwitchingProvider 54's class) as the activity's component builds it. */
    private fun signUpScreen() = t.owned(
        app.di2.ViewModelComponent(app.di2.FeatureFlagProvider(c, app.di2.SettingsStore(c), null), androidx.lifecycle.SavedStateHandle())
            .hiltViewModelMap.getValue(app.signup.SignUpViewModel::class.java.name).get() as app.signup.SignUpViewModel,
    )

    /** What the phone confirmation hands back to the form: the token of a number its code proved. */
    private fun verifiedNumber(phone: String) = androidx.lifecycle.SavedStateHandle(
        mapOf("PhoneNumberVerifiedNavigationResult" to "verified-$phone"),
    ).also { t.signin.provenNumbers["verified-$phone"] = phone }

    @Test
    fun signUpRegistersTheRiderWithTheNumberTheCodeProved() {
        // accountDeleted starts true so the test can see sign-up clear it.
        t.backend.accountDeleted = true
        val form = signUpScreen()
        form.onNameChanged("Ada")
        form.onEmailChanged("ada@example.org")
        val result = verifiedNumber("+48 601 234 567")
        // The handle hands the proven number's token to the form, which registers with the name
        // and email entered above. After use, the result is gone from the handle.
        form.handleNavigationResults(result)
        until { t.backend.user["phoneVerified"] == true && !form.isLoading.value }
        assertEquals(listOf("Ada", "ada@example.org", "+48 601 234 567"), listOf("name", "email", "phone").map { t.backend.user[it] })
        assertFalse(t.backend.accountDeleted)
        assertEquals(null, result.get<String>("PhoneNumberVerifiedNavigationResult"))
    }

    @Test
    fun signUpWithANumberAnotherAccountHoldsIsRefused() {
        // The taken number is the spaced one below with the spaces removed.
        t.signin.takenNumbers += "+48601234567"
        val form = signUpScreen()
        form.handleNavigationResults(verifiedNumber("+48 601 234 567"))
        // provenNumbers empties once the token is used, even though registration is refused, and
        // phoneVerified stays false.
        until { t.signin.provenNumbers.isEmpty() && !form.isLoading.value }
        assertEquals(false, t.backend.user["phoneVerified"])
    }

    @Test
    fun loginByPhoneStoresTheSessionThatCameraRepositoryAndTheRestClientsThenSend() {
        val camera = c.cameraRepository
        // Before sign-in, the camera repository's status is inactive; afterwards it carries the
        // stored token.
        assertFalse(camera.observeStatus().value.isActive())
        t.backend.user["phone"] = "+49 170 1234567"
        val navigator = NavigationController()
        val login = t.owned(LoginViewModel(c.apiClient, c.accountRepository, navigator))
        login.onContinueClick("+49 170 1234567")
        // Waits for the code to be sent and for the button's loading to end before reading the
        // navigation.
        until { t.backend.sentCodes.isNotEmpty() && !login.viewState().value.isContinueButtonLoading }
        // The confirmation route carries its arguments after the slash. They become the
        // argumentPlaceholder of a newly built screen.
        val route = (runBlocking { withTimeout(5000) { navigator.commands.first() } } as NavigationCommand.ToRoute).route
        assertTrue(route.startsWith("phoneConfirmationRoute/"))
        val screen = t.owned(PhoneConfirmationViewModel(c.phoneRepository, c.userSession,
            SavedStateHandle(mapOf("argumentPlaceholder" to route.substringAfter("/"))), FlowCollector(),
            c.fleetJoinRepositoryProvider.get() as FleetJoinRepository))
        screen.updateSmsCode(digits(t.backend.sentCodes.getValue("+49 170 1234567")))
        screen.resendSmsCode()
        until { storage.read(PreferenceStorage.ACCESS_TOKEN) != null }
        val token = storage.read(PreferenceStorage.ACCESS_TOKEN)!!
        assertTrue(t.signin.sessions.containsKey(token))
        // sessions maps each access token to its refresh token, and that refresh token is the one
        // stored.
        assertEquals(t.signin.sessions[token], storage.read(PreferenceStorage.REFRESH_TOKEN))
        assertEquals(token, camera.observeStatus().value.token())
        // A container built later (the next start) reads the stored session too.
        assertEquals(token, CameraRepository(storage).observeStatus().value.token())
        // A profile request sends the stored access token as a Bearer header, and the profile
        // reports the phone as verified.
        runBlocking { profileApi.getProfile() }
        assertEquals("Bearer $token", t.signin.lastAuthorization)
        assertTrue(runBlocking { profileApi.getProfile() }.phoneVerified)
    }

    @Test
    fun theResendCountdownRunsFromTheSavedDeadlineDownToZero() {
        val phones = c.phoneRepository
        val sms = runBlocking { phones.requestSmsCode("+49 170 1234567") }
        val args = """{"tokenForPhoneVerification":"${sms.token}","nextSmsCodeResendMillisInFuture":0,"shouldUpdatePhoneNumber":false}"""
        // The deadline as the screen saved it before the process was recreated.
        val saved = SavedStateHandle(mapOf(
            "argumentPlaceholder" to java.net.URLEncoder.encode(args, "utf-8"),
            "phoneconfirmation.PhoneConfirmationViewModel.nextSmsCodeResendMillisInFuture" to androidx.core.os.bundleOf(
                "value" to androidx.compose.runtime.mutableStateOf(System.currentTimeMillis() + 3_000L)),
        ))
        // The deadline saved about 3 s ahead takes over from the argument's 0. remainingSeconds is
        // therefore first seen at 1 or 2, then falls to 0.
        val screen = t.owned(PhoneConfirmationViewModel(phones, c.userSession, saved, FlowCollector(),
            c.fleetJoinRepositoryProvider.get() as FleetJoinRepository))
        until { screen.remainingSeconds.value in 1..2 }
        until { screen.remainingSeconds.value == 0 }
    }

    @Test
    fun loginWithANumberThatIsNoRidersSaysSo() {
        t.backend.user["phone"] = "+49 170 1234567"
        val login = t.owned(LoginViewModel(c.apiClient, c.accountRepository, NavigationController()))
        // A number other than the rider's gets the backend's not-found message. Loading ends and
        // no code is sent.
        login.onContinueClick("+49 170 7654321")
        until { login.viewState().value.userNotFound != null }
        assertEquals("no rider has this phone number", login.viewState().value.userNotFound)
        assertFalse(login.viewState().value.isContinueButtonLoading)
        assertTrue(t.backend.sentCodes.isEmpty())
    }

    @Test
    fun aWrongCodeIsRefusedAndStartsNoSession() {
        val screen = confirmationScreen("+49 170 1234567")
        val code = t.backend.sentCodes.getValue("+49 170 1234567")
        // Any code other than the one sent.
        screen.updateSmsCode(digits(if (code == "000000") "111111" else "000000"))
        screen.resendSmsCode()
        // Waits until the check has finished, nothing was authorised and an SMS request reached
        // the backend. Another 500 ms of main-looper time lets late work run before the asserts.
        until { !screen.store.state.value.loading && t.signin.lastAuthorization == null && t.backend.smsRequests.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(screen.store.state.value.loading)
        assertNull(storage.read(PreferenceStorage.ACCESS_TOKEN))
        assertTrue(t.signin.sessions.isEmpty())
    }

    @Test
    fun logoutClearsTheStoredSessionEndsItAtTheBackendAndOpensLogin() {
        signIn()
        val refresh = storage.read(PreferenceStorage.REFRESH_TOKEN)!!
        val navigator = NavigationController()
        // LogoutUseCase gets the same profileApi and userSession through which sign-in stored the
        // tokens.
        val screen = t.owned(LogoutViewModel(app.controller.ApplicationContext(c.contextModule.context), navigator, LogoutUseCase(profileApi, c.userSession)))
        screen.logout()
        // Logout clears both stored tokens, the camera status and the backend's sessions.
        // Afterwards the old refresh token is 401, and the screen navigates to loginRoute.
        until { storage.read(PreferenceStorage.ACCESS_TOKEN) == null }
        assertNull(storage.read(PreferenceStorage.REFRESH_TOKEN))
        assertFalse(c.cameraRepository.observeStatus().value.isActive())
        assertTrue(t.signin.sessions.isEmpty())
        assertEquals(401, runBlocking { refusal { profileApi.refreshToken(refresh) } })
        assertEquals(NavigationCommand.ToRoute("loginRoute"), runBlocking { withTimeout(5000) { navigator.commands.first() } })
    }

    @Test
    fun deleteAccountDeletesItAtTheBackendAndEndsTheSession() {
        signIn()
        val navigator = NavigationController()
        val screen = t.owned(DeleteAccountViewModel(c.apiClient, navigator, DeleteService(profileApi, c.userSession),
            c.accountRepository, c.analyticsTracker))
        // Deletion clears the stored session and marks the account deleted. ACCOUNT_DELETED is the
        // only analytics event, and the profile call is 401 afterwards.
        screen.deleteAccount()
        until { storage.read(PreferenceStorage.ACCESS_TOKEN) == null }
        assertTrue(t.backend.accountDeleted)
        assertEquals(listOf("ACCOUNT_DELETED"), c.analyticsTracker.events)
        assertEquals(401, runBlocking { refusal { profileApi.getProfile() } })
    }

    @Test
    fun idVerificationInProgressAsksTheBackendUntilTheCheckIsDecided() {
        signIn()
        // With a 300 ms processing time, a single uploaded JPEG first reports in_progress.
        t.signin.processingMillis = 300
        val profiles = c.profileRepositoryProvider.get() as ProfileRepository
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte())
        assertEquals("in_progress", runBlocking { profiles.uploadIdDocument(1, jpeg) }.status)
        val navigator = NavigationController()
        val screen = t.owned(IdVerificationInProgressViewModel(c.apiClient, navigator, profiles))
        // The screen asks the repository on its own from construction, first seeing in_progress.
        until { screen.verification.value?.status == "in_progress" }
        // The next poll, IdVerificationInProgressViewModel.POLL_MILLIS later, finds the check decided.
        until { screen.verification.value?.isVerified == true }
        // Once the check is verified, the screen pops its own route inclusively.
        assertEquals(NavigationCommand.PopBackStack("idVerificationInProgressRoute", true),
            runBlocking { withTimeout(5000) { navigator.commands.first() } })
    }
}

