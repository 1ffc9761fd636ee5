@file:Suppress("INVISIBLE_REFERENCE") // the payment SDK keeps its polling activity internal; this is its own provider
package app.ui.polling

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity

/** Supplies the activity's view model store for [kind] 0, otherwise its default creation extras. */
internal class ActivityStoreProvider(private val activity: PollingActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Any nonzero kind, not only 1, returns the creation extras.
        return if (this.kind != 0) {
            activity.defaultViewModelCreationExtras
        } else {
            activity.viewModelStore
        }
    }
}
