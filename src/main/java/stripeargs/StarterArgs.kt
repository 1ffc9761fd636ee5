@file:Suppress("INVISIBLE_REFERENCE") // the payment SDK keeps its browser-auth contract internal
package stripeargs

import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.auth.PaymentBrowserAuthContract

/** What the browser-auth step starts with: the activity-result launcher, where one is registered. */
internal class StarterArgs(val launcher: ActivityResultLauncher<PaymentBrowserAuthContract.Args>?)
