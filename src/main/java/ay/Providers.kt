// The payment method screen names the app's providers in package ay.
package ay

import android.content.Context

typealias DispatcherProvider = dispatch.DispatcherProvider

/** The app's texts, read from its resources. */
class StringsProvider(val context: Context)

/** The app's resources. */
class ResourceProvider(val context: Context)
