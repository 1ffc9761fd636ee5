// Stand-in for the payment SDK's polling activity (SDK not served here): a plain activity, no polling UI.
package com.stripe.android.paymentsheet.paymentdatacollection.polling

import androidx.activity.ComponentActivity

open class PollingActivity : ComponentActivity()
