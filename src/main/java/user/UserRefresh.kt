package user

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Asks of the screens that show the rider's money to read it again (it changed at the backend). */
object UserRefresh {
    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshes: SharedFlow<Unit> get() = requests

    fun request() {
        requests.tryEmit(Unit)
    }
}

/** The rider's balance changed (a promo code was redeemed): the screens read it again. */
fun ViewModel.refreshUser() = UserRefresh.request()
