package payments

import android.app.PendingIntent
import kotlinx.coroutines.flow.MutableStateFlow

/** A ride's payment as the ride screen waits on it: a system screen to open first, or the payment's result. */
class PaymentState {
    val pendingIntent = MutableStateFlow<PendingIntent?>(null)
    val paymentResult = MutableStateFlow<Any?>(null)
}
