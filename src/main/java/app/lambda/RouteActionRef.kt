/*
 * Runs one of many screen actions chosen by an integer case: each instance pairs a case number
 * with a receiver, and invoke casts the receiver to the type that case expects before acting on
 * it. Many cases leave a screen through the receiver's navigator, while cases 4, 14 and 28 hand a
 * request to its requestRunner on the view model's scope. Cases 18 and 23 return data to an
 * earlier screen, one inside the pop command and one through setResult before a pop. Whoever
 * builds an instance must pair the case number with the matching receiver type.
 */
package app.lambda

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.address.AddressFinderViewModel
import app.forms.CodeInputViewModel
import app.contactus.ContactUsMessageViewModel
import app.country.ChooseCountryViewModel
import app.damage.ReportDamagePhotoResult
import app.damage.ReportDamageViewModel
import app.extensions.scanCodeCommand
import app.extensions.toLatLng
import language.LanguageSettingsViewModel
import app.navigation.NavigateCommand
import app.navigation.NavigationResult
import app.navigation.PopBackStackCommand
import app.navigation.ext.popBackStack
import app.network.execute
import app.jallerix.PaymentOptionsViewModel
import app.jallerix.PaymentSheetViewModel
import app.promo.AddPromoCodeViewModel
import app.reservation.ReservationViewModel
import app.scancode.ScanCodeResult
import app.scancode.ScanCodeStateReducer
import app.scancode.ScanCodeViewModel
import app.serialization.ArgsJson
import app.serialization.ArgsJsonConfig
import app.session.AuthSession
import app.ui.base.BaseViewModel
import app.ui.booking.BookingViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import java.net.URLEncoder
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.codeinput.CodeInputArgs
import tormevan.app.ui.screens.codescan.ScanCodeArgs

/** Bound callback that runs the view-model action selected by [caseIndex] on [receiver]. */
class RouteActionRef(
    private val caseIndex: Int,
    private val receiver: Any?
) : (() -> Unit) {
    /**
     * Each branch casts with as, so a receiver of the wrong type, or null, throws at the cast
     * instead of running anything; any index outside 0 to 28 falls to the else branch, which also
     * expects a ReservationViewModel.
     */
    override fun invoke() {
        val receiver = this.receiver
        when (caseIndex) {
            // Cases 0, 13, 15, 17, 19, 22 and 27 close their screen by sending a
            // PopBackStackCommand for that screen's route pattern with the flag true.
            0 -> (receiver as AddonInfoViewModel).navigator.navigate(
                PopBackStackCommand("addonInfoRoute/{argumentPlaceholder}", true)
            )
            1 -> (receiver as BookingViewModel).navigator.popBackStack("homeRoute")
            2 -> (receiver as AddPromoCodeViewModel).navigator.popBackStack("addPromoCodeRoute/{argumentPlaceholder}", true)
            3 -> (receiver as AddPromoCodeViewModel).navigator.navigate(scanCodeCommand(ScanCodeArgs(true)))
            4 -> {
                val viewModel = receiver as AddressFinderViewModel
                // showLoading is given to the runner as onStart; the loaded addresses go to
                // onAddressesLoaded and any failure goes to onRequestFailed.
                viewModel.requestRunner.execute(
                    viewModel.viewModelScope,
                    onStart = { viewModel.showLoading() },
                    request = { viewModel.loadAddresses() },
                    onSuccess = { viewModel.onAddressesLoaded(it) },
                    onError = { viewModel.onRequestFailed(it) }
                )
            }
            5 -> (receiver as AddressFinderViewModel).reload()
            6 -> (receiver as AddressFinderViewModel).reload()
            7 -> (receiver as PaymentOptionsViewModel).onCancel()
            8 -> (receiver as PaymentSheetViewModel).onCancel()
            9 -> (receiver as PaymentSheetViewModel).updateSelection(
                PaymentSelection.GooglePay, 1
            )
            10 -> (receiver as PaymentSheetViewModel).updateSelection(
                PaymentSelection.Link(false), 1
            )
            11 -> (receiver as AuthSession).close()
            12 -> {
                val viewModel = receiver as ContactUsMessageViewModel
                // sendMessage is launched on the view model's own scope, so invoke returns at once
                // and the send is cancelled along with the view model.
                viewModel.viewModelScope.launch { viewModel.sendMessage() }
            }
            13 -> (receiver as LanguageSettingsViewModel).navigator.navigate(PopBackStackCommand("changeLanguageRoute", true))
            14 -> {
                val viewModel = receiver as LanguageSettingsViewModel
                val state = viewModel.uiState.value
                // State is read once; copying the code into a local val lets the lambdas below use
                // it as non-null after the check.
                val languageCode = state.selectedLanguage
                // Save only a changed selection; otherwise just close the screen.
                if (state.hasChanges && languageCode != null) {
                    // No onStart is passed here, so loading is switched on directly; onSuccess
                    // ignores the response and reports the code that was requested.
                    viewModel.isLoading.value = true
                    viewModel.requestRunner.execute(
                        viewModel.viewModelScope,
                        request = { viewModel.saveLanguage(languageCode) },
                        onSuccess = { viewModel.onLanguageSaved(languageCode) },
                        onError = { viewModel.onRequestFailed(it) }
                    )
                } else {
                    viewModel.navigator.navigate(PopBackStackCommand("changeLanguageRoute", true))
                }
            }
            15 -> (receiver as ChooseCountryViewModel).navigator.navigate(PopBackStackCommand("chooseCountryRoute", true))
            16 -> (receiver as ChooseCountryViewModel).searchQuery.value = ""
            17 -> (receiver as CodeInputViewModel).navigator.navigate(PopBackStackCommand("codeInputRoute/{argumentPlaceholder}", true))
            18 -> {
                val viewModel = receiver as CodeInputViewModel
                // The typed code is returned as if scanned: the entered code, an empty second
                // field and the passThrough that case 26 copied from the scanner, carried under
                // ScanCodeNavigationResult by the pop to the scan route.
                val result = ScanCodeResult(viewModel.code.value, "", viewModel.args.passThrough)
                val navigationResult = NavigationResult("ScanCodeNavigationResult", null, result)
                viewModel.navigator.navigate(
                    PopBackStackCommand("scanCodeRoute/{argumentPlaceholder}", true, navigationResult)
                )
            }
            19 -> (receiver as ReportDamageViewModel).navigator.navigate(PopBackStackCommand("reportDamagePhotoRoute/{argumentPlaceholder}", true))
            20 -> (receiver as ReportDamageViewModel).photoHolder.set(null)
            21 -> {
                val viewModel = receiver as ReportDamageViewModel
                viewModel.flashEnabledState.value = !viewModel.flashEnabled.value
            }
            22 -> (receiver as ReportDamageViewModel).navigator.navigate(PopBackStackCommand("endRidePhotoRoute/{argumentPlaceholder}", true))
            23 -> {
                val viewModel = receiver as ReportDamageViewModel
                val photo = viewModel.photo.value
                // With no photo taken the action does nothing; otherwise the photo's canonical
                // path is stored as a result for reportDamageRoute before the photo route is
                // popped.
                if (photo != null) {
                    val result = ReportDamagePhotoResult(photo.canonicalPath)
                    val navigator = viewModel.navigator
                    navigator.setResult("ReportDamagePhotoResult", "reportDamageRoute/{argumentPlaceholder}", result)
                    navigator.popBackStack("reportDamagePhotoRoute/{argumentPlaceholder}", true)
                }
            }
            24 -> (receiver as ScanCodeViewModel).navigator.popBackStack("scanCodeRoute/{argumentPlaceholder}", true)
            25 -> BaseViewModel.updateState(receiver as ScanCodeViewModel, ScanCodeStateReducer(1))
            26 -> {
                val viewModel = receiver as ScanCodeViewModel
                val navigator = viewModel.navigator
                val args = CodeInputArgs(viewModel.args.passThrough)
                // Example of the escaping below: a+b becomes a%2Bb, then URLEncoder gives a%252Bb;
                // two URLDecoder passes yield a%2Bb and then a+b, while an unescaped + would come
                // back as a space on the second pass.
                val json = ArgsJson(ArgsJsonConfig(0))
                // The arguments travel as JSON in the route; '%' and '+' are escaped before URL-encoding.
                val route = "codeInputRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        json.adapter(CodeInputArgs::class.java).toJson(args)
                            .replace("%", "%25")
                            .replace("+", "%2B"),
                        "utf-8"
                    )
                )
                // launchSingleTop keeps a second copy of the code-input screen from being stacked
                // when one is already on top.
                navigator.navigate(NavigateCommand(route, navOptions { launchSingleTop = true }, null))
            }
            27 -> (receiver as ReservationViewModel).navigator.navigate(PopBackStackCommand("reservationRoute/{argumentPlaceholder}", true))
            28 -> {
                val viewModel = receiver as ReservationViewModel
                // With no known location, latLng is null and reserve is still called with null.
                val location = viewModel.locationProvider.location.value
                val latLng = location?.toLatLng()
                viewModel.requestRunner.execute(
                    viewModel.viewModelScope,
                    onStart = { viewModel.showLoading() },
                    request = { viewModel.reserve(latLng) },
                    onSuccess = { viewModel.onReserved(it) },
                    onError = { viewModel.onRequestFailed(it) }
                )
            }
            else -> (receiver as ReservationViewModel).navigator.navigate(PopBackStackCommand("reservationRoute/{argumentPlaceholder}", true))
        }
    }
}
