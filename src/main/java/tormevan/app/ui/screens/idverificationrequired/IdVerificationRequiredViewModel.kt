/*
 * Backs a screen that reads its arguments once at construction and offers one action, which pops
 * navigation. The string under argumentPlaceholder goes through j1_2.d and Moshi into
 * IdVerificationRequiredArgs, and a private loading flag is published read-only.
 */
package tormevan.app.ui.screens.idverificationrequired

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import navigation.NavigationCommand
import navigation.NavigationController

import user.AnalyticsTracker
import user.ProfileRepository

class IdVerificationRequiredViewModel(
    savedState: SavedStateHandle,
    private val sessionStore: ApiClient,
    private val navigator: NavigationController,
    private val analyticsTracker: AnalyticsTracker,
    private val configProvider: ProfileRepository
) : ViewModel() {
    // The navigation argument is a JSON string that is decoded before parsing
    private val args = run {
        val moshi = Moshi.Builder().build()
        // A missing key throws here, so the view model can't be built.
        val encoded = savedState.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // A JSON null makes the cast throw.
        moshi.adapter(IdVerificationRequiredArgs::class.java)
            .fromJson(j1_2.d(encoded)) as IdVerificationRequiredArgs
    }

    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    fun navigateToIdVerificationRequired() {
        // Opens no screen: pops the back stack with this screen's own route pattern, placeholder
        // unfilled, and true.
        navigator.navigate(NavigationCommand.PopBackStack("idVerificationRequiredRoute/{argumentPlaceholder}", true))
    }

}
