// Stand-in for the payment provider's SDK (not served here): a text that resolves against a Context.
package com.stripe.android.core.strings

interface ResolvableString
