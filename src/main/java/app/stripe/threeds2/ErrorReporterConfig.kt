/*
 * Carries the optional SDK transaction id for the 3DS2 error reporter, and maps it to a single
 * sdk_transaction_id entry, or to an empty map when the id is null.
 */
package app.stripe.threeds2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import transaction.SdkTransactionId

/**
 * Configuration values for the 3DS2 error reporter.
 */
@Parcelize
data class Stripe3ds2ErrorReporterConfig(
    val sdkTransactionId: SdkTransactionId?
) : ConfigParams, Parcelable {

    override fun toMap(): Map<String, Any?> {
        return sdkTransactionId?.let {
            mapOf(
                "sdk_transaction_id" to sdkTransactionId.value
            )
        } ?: emptyMap()
    }
}
