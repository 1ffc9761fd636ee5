/*
 * Builds support screen state from a JSON string stored in the SavedStateHandle under
 * "argumentPlaceholder". The string passes through j1_2.d and is decoded into SupportArgs, and its
 * controlFlow selects what dataSource.load produces.
 */
package tormevan.app.ui.screens.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.onesignal.z3_2
import com.squareup.moshi.Moshi
import holder.ArgsHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import navigation.NavigationController
import supportdata.SupportDataSource

class SupportViewModel(
    savedStateHandle: SavedStateHandle,
    dataSource: SupportDataSource,
    val argsHolder: ArgsHolder,
    private val store: NavigationController,
    private val useCase: ApiClient,
) : ViewModel() {
    /**
     * This runs during construction, so a missing key or bad JSON makes creating the ViewModel
     * throw.
     */
    val args: SupportArgs = Moshi.Builder()
        .build()
        .adapter(SupportArgs::class.java)
        .fromJson(j1_2.d(savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"))) as SupportArgs
    val holderState = argsHolder.state
    /**
     * The value is null until load emits, and collection stops five seconds after the last
     * subscriber leaves.
     */
    val state = dataSource.load(args.controlFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        z3_2.e("support")
    }
}
