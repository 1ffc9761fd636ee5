// Stand-in for the payment SDK's 3-D Secure transaction activity (SDK not served here): a plain activity, no challenge UI.
package com.stripe.android.payments.core.authentication.threeds2

import androidx.activity.ComponentActivity

open class Stripe3ds2TransactionActivity : ComponentActivity()
