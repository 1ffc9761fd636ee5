/*
 * Runs as a coroutine body that hands a captured CaptureLocationBlock back to whoever started the
 * address activity. It dismisses the interactor first, then sets the result and closes the
 * activity.
 */
package app.address

import android.content.Intent
import androidx.core.os.bundleOf
import app.ride.routes.Interactor
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import kotlinx.coroutines.CoroutineScope

class AddressResultSuspendLambda(
    private val interactor: Interactor,
    private val activity: AddressElementActivity,
    private val state: CaptureLocationBlock
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        interactor.dismiss()

        // The state is wrapped in a Listener under the address-element contract's result extra
        // key, which is the key the launching side reads. The result code also comes from the
        // state. setResult has to run before finish, or the caller does not receive this result.
        activity.setResult(
            state.resultCode(),
            Intent()
                .putExtras(
                    bundleOf(
                        Pair(
                            "com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_result",
                            Listener(state)
                        )
                    )
                )
        )
        activity.finish()
    }
}
