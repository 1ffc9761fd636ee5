// Invented name of androidx.lifecycle's viewModelScope: hands on to the real extension.
package lifecycle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as realViewModelScope

val ViewModel.viewModelScope: CoroutineScope get() = realViewModelScope
